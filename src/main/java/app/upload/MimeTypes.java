/*
 * Resolves storage directories for media and builds timestamped file names and extensions from
 * integer type ids. directoryOf lazily fills a shared index-to-directory map through
 * populateDirectories and repopulates it when a requested entry is missing or deleted. Both are
 * static synchronized, so their reads and rebuilds of the map take the class lock. createMediaFile
 * combines directoryOf, buildFileName and extensionOf into a File inside the chosen directory.
 * typeOf goes the other way, from a file name's extension to a type id, and the isAudio, isImage
 * and isVideo checks compare its result.
 */
package app.upload;

import android.os.Build;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;

import v4.AppContextHolder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class MimeTypes {

    /**
     * Shared generator for the numeric suffix in buildFileName.
     */
    public static final Random random = new Random();
    /**
     * Maps index 0 to the cache directory and AUDIO, IMAGE, VIDEO and METADATA to media folders;
     * null until the first directoryOf call.
     */
    public static SimpleArrayMap<Integer, File> directories;


    /**
     * Each step swallows its own exceptions, so a failing step just leaves its index unset and
     * directoryOf later returns null for it. directoryOf passes the static map, so the parameter
     * and MimeTypes.directories are the same object there.
     */
    public static synchronized void populateDirectories(
            @NonNull SimpleArrayMap<Integer, File> directories) {
        String storageState = null; //Initial storage state of the file system
        try {storageState = Environment.getExternalStorageState();} catch (Exception ignored){}

        File dir = null; //Cache directory, stored under index 0
        // A null state is treated like mounted; startsWith matches both the read-write and the
        // read-only mounted states.
        if (storageState == null || storageState.startsWith("mounted")){
            try { dir = AppContextHolder.context.getExternalCacheDir(); }
            catch (Exception ignored){} }
        // Falls back to the internal cache when the external one is unavailable or came back null.
        if (dir == null) try { dir = AppContextHolder.context.getCacheDir(); } catch (Exception ignored) {}
        if (dir == null) try { dir = new File(""); } catch (Exception ignored) {}
        if (!dir.isDirectory()) try { dir.mkdirs(); } catch (Exception ignored){}
        // Puts a .nomedia file in the cache directory; a failure to create it is ignored.
        try { File nomedia = new File(dir, ".nomedia");
            if(!nomedia.exists()) nomedia.createNewFile(); } catch (Exception ignored){}

        directories.put(0, dir);

        /* Now build the media folders within the external storage or scope storage */
        //Construct the root directory first
        try { if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
            // From SDK 30 the root is the app-specific external files folder; below that, a public
            // folder of the same name at the storage root.
            File path = Build.VERSION.SDK_INT>=30?
                    AppContextHolder.context.getExternalFilesDir("Shuru"):
                    Environment.getExternalStoragePublicDirectory("Shuru");
            if(!path.exists()) path.mkdirs();

            // Each subfolder is stored only if it ends up a directory, so a name taken by a plain
            // file leaves that index unset.
            if (path.isDirectory()) {
                try { dir = new File(path, "Photos" );
                    dir.mkdirs(); if (dir.isDirectory()) {
                        MimeTypes.directories.put(MimeTypes.IMAGE, dir);}
                } catch (Exception ignored){}
                try { dir = new File(path, "Data"); if (!dir.exists())
                    dir.mkdirs(); else if (!dir.isDirectory()){ dir.mkdirs(); }
                    if (dir.isDirectory()) directories.put(MimeTypes.METADATA, dir);
                } catch (Exception ignored){}
                try { dir = new File(path, "Videos"); dir.mkdirs();
                    if (dir.isDirectory()) directories.put(MimeTypes.VIDEO, dir);
                } catch (Exception ignored){}
                try { dir = new File(path, "Audio"); dir.mkdirs();
                    if (dir.isDirectory()) {
                        // Audio gets a .nomedia entry inside it, created via mkdirs.
                        new File(dir, ".nomedia").mkdirs();
                        directories.put(AUDIO, dir);
                    } } catch (Exception ignored){} //This is music directory
            }
        } } catch (Exception ignored){}
    }

    // Directory indices
    private static final int AUDIO = 1;
    private static final int IMAGE = 2;
    private static final int VIDEO = 3;
    private static final int METADATA = 5;

    // File type ids
    private static final int JPG = 1;
    private static final int PNG = 2;
    private static final int WEBP = 4;
    private static final int TIFF = 5;
    private static final int MP3 = 10;
    private static final int WAV = 11;
    private static final int OGG = 12;
    private static final int RIFF = 13;
    private static final int M4A = 14;
    private static final int MP4 = 20;
    private static final int GIF = 21;
    private static final int FLV = 22;
    private static final int WEBM = 23;
    private static final int Gpp = 24;

    private static final int AVI = 25;
    private static final int JSON = 26;
    private static final int RPS = 27;


    @NonNull
    public static String buildFileName(int typeId){
        StringBuilder builder = new StringBuilder();
        String prefix = "";
        // Stays -1 for types without a group, such as JSON, RPS or unknown ids, which then fall to
        // the FILE_ default below.
        int conIndex = -1; //prefix group the file type belongs to
        switch (typeId){
            case MP3:
            case WAV:
            case OGG:
            case RIFF:
            case M4A: conIndex = AUDIO; break;
            case JPG:
            case PNG:
            case WEBP:
            case TIFF: conIndex = IMAGE; break;
            case MP4:
            case FLV:
            case WEBM:
            case Gpp:
            case AVI: conIndex = VIDEO; break;
            // GIF forms its own group, using its type id 21 as the group key, which doesn't
            // collide with directory indices 1 to 3.
            case GIF: conIndex = GIF; break;
        }
        switch(conIndex){
            case AUDIO:   prefix = "AUD_"; break;
            case IMAGE:   prefix = "IMG_"; break;
            case VIDEO:   prefix = "VID_"; break;
            case GIF:     prefix = "GIF_"; break;
            default:      prefix = "FILE_";
        }

        // A new formatter is made on each call, with Locale.US so the digits stay ASCII whatever
        // the device locale.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.US).format(new Date());

        // nextInt(1000003) gives 0 to 1000002, and adding 1003 makes the suffix 1003 to 1001005;
        // MP3 thus yields AUD_<yyyyMMdd_HHmmss>_<n>.
        return builder.append(prefix).append(timeStamp).append("_").
                append(String.valueOf(random.nextInt(1000000+2+1)+1001+2)).toString();
    }




    /**
     * Builds only the File path and writes nothing to disk. Returns null when the directory can't
     * be resolved or created, or on any exception. For example, (M4A, AUDIO) gives <audio
     * dir>/AUD_<timestamp>_<n>.m4a.
     */
    @Nullable
    public static File createMediaFile(int typeId, int directoryIndex) {
        File file = null; //holds the media file for writing
        try { File directory = directoryOf(directoryIndex);
            // exists() or mkdirs() recreates a directory that vanished after directoryOf returned
            // it.
            if (directory != null && (directory.exists() || directory.mkdirs())){
                // valid and existing directory
                String fileName = buildFileName(typeId);
                String extension = extensionOf(typeId);
                file = new File(directory, fileName + extension); //the new media file
            }
        } catch (Exception ignored) {}
        return file;
    }


    /**
     * Maps an extension to a type id, or returns -1 for null or unrecognized names.
     */
    public static int typeOf(String fileName){
        int type = -1;
        if (fileName == null) return type;

        // With no dot, lastIndexOf gives -1 and substring(0) keeps the whole name, so a bare "mp3"
        // still matches; "a.tar.MP3" yields "mp3" after lowercasing.
        int dotIndex = fileName.lastIndexOf('.');
        String extension = fileName.substring(dotIndex+1).toLowerCase();

        // Several extensions collapse into one id: wav and m4a return MP3, jpeg returns JPG, mov
        // and avi return MP4. Ids such as WEBP, OGG or TIFF are never returned.
        switch (extension){
            case "mp3": type = MP3; break;
            case "wav": type = MP3; break;
            case "m4a": type = MP3; break;
            case "jpg": type = JPG; break;
            case "jpeg": type = JPG; break;
            case "png": type = PNG; break;
            case "gif": type = GIF; break;
            case "mp4": type = MP4; break;
            case "mov": type = MP4; break;
            case "avi": type = MP4; break;
        }

        return type;
    }

    /**
     * Creates and fills the map on first use. Afterwards it repopulates the whole map whenever the
     * requested index has no entry or its directory no longer exists, so an index
     * populateDirectories can't fill triggers a full repopulation on every request for it. May
     * return null.
     */
    public static synchronized File directoryOf(int directoryIndex){
        if (directories == null) {
            directories = new SimpleArrayMap<>();
            populateDirectories(directories);
        } else {
            // rebuild the directories when the entry is missing or deleted
            if (directories.get(directoryIndex) == null ||
                    !directories.get(directoryIndex).exists())
                populateDirectories(directories);
        }

        return directories.get(directoryIndex);
    }

    public static boolean isAudioFile(String fileName) {
        // True for mp3, wav and m4a names, since typeOf maps all three to MP3.
        return typeOf(fileName) == MP3;
    }

    public static boolean isImageFile(String fileName) {
        // Counts png, jpg and jpeg only; gif maps to GIF and is not included.
        return typeOf(fileName) == PNG || typeOf(fileName) == JPG;
    }

    public static boolean isVideoFile(String filename) {
        // True for mp4, mov and avi, which typeOf all maps to MP4.
        return typeOf(filename) == MP4;
    }



    @Nullable
    public static String extensionOf(int typeId){
        String extension = null;
        switch (typeId){
            case -1: extension = ".jgp"; break;

            //Metadata
            case JSON:  extension = ".json"; break;
            case RPS:   extension = ".rps"; break;

            //Images
            case TIFF: extension = ".tiff"; break;
            case PNG:  extension = ".png"; break;
            case WEBP: extension = ".webp"; break;
            case JPG:  extension = ".jpg"; break;
            case GIF:  extension = ".gif"; break;

            // Audio Constants Extension List
            case MP3 :      extension = ".mp3"; break;
            case WAV :      extension = ".wav"; break;
            case OGG :      extension = ".ogg"; break;
            case RIFF :     extension = ".riff"; break;
            case M4A :      extension = ".m4a"; break;

            case MP4 :      extension = ".mp4"; break;
            case FLV :      extension = ".flv"; break;
            case WEBM :     extension = ".webm"; break;
            case Gpp :      extension = ".3gp"; break;
            case AVI :      extension = ".avi"; break;
        }
        return extension; //return the extension set
    }

}
