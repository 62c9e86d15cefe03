package com.android.zero.callcall.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import app.utils.DownloadCallback;

import com.google.android.exoplayer2.drm.DefaultDrmSessionEventListener;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.util.EventDispatcher;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import contacts.ContactsFragment;

import db.CharsetHolder;

import download.DownloadTask;

import functions.Function1;

import guard.InstrumentationGuard;

import ml.ModelFiles;
import ml.ModelRegistry;
import ml.ModelRunner;
import ml.Tensor;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One adapter for many callback interfaces; source holds a different type for each, so each method
 * casts it to the type it expects.
 */
public final class WrappedCallback implements OnCompleteListener, SwipeRefreshLayout.OnRefreshListener, OnSuccessListener, DownloadTask.Callback, EventDispatcher.Event, Deferred.DeferredHandler, SuccessContinuation {
    public final Object source;

    public WrappedCallback(Object obj) {
        this.source = obj;
    }

    @Override // download.DownloadTask.Callback
    public void onDownloaded(File file) {
        // The source must be the list of model tasks to run once the weights load.
        List list = (List) this.source;
        Intrinsics.checkNotNullParameter(list, "$slaves");
        Intrinsics.checkNotNullParameter(file, "file");
        ModelRunner modelInstance = ModelRunner.INSTANCE;
        HashMap hashMap = null;
        // Parsing is skipped when the guard for ModelFiles is already held; the map then stays
        // null and nothing runs.
        if (!InstrumentationGuard.acquire(ModelFiles.class)) {
            try {
                // layout: 4-byte little-endian header length, JSON header of weight shapes, then float data
                DataInputStream dataInputStream = new DataInputStream(new FileInputStream(file));
                // available() is used as the file size, so the whole file is read in one go.
                byte[] bytes = new byte[dataInputStream.available()];
                dataInputStream.readFully(bytes);
                dataInputStream.close();
                if (bytes.length >= 4) {
                    ByteBuffer wrap = ByteBuffer.wrap(bytes, 0, 4);
                    wrap.order(ByteOrder.LITTLE_ENDIAN);
                    // Offset starts at the end of the JSON header, where the float data begins;
                    // for example, a header length of 100 gives an offset of 104.
                    int offset = wrap.getInt(0) + 4;
                    // A file shorter than its declared header yields no weights at all.
                    if (bytes.length >= offset) {
                        JSONObject jSONObject = new JSONObject(new String(bytes, 4, wrap.getInt(0), CharsetHolder.DEFAULT_CHARSET));
                        JSONArray names = jSONObject.names();
                        String[] keys = new String[names.length()];
                        int length = keys.length - 1;
                        if (length >= 0) {
                            int index = 0;
                            while (true) {
                                int nextIndex = index + 1;
                                keys[index] = names.getString(index);
                                if (nextIndex > length) {
                                    break;
                                }
                                index = nextIndex;
                            }
                        }
                        if (keys.length > 1) {
                            // Keys are sorted so that tensor data is read in name order, which
                            // must match the order the file was written in.
                            Arrays.sort(keys);
                        }
                        int length2 = keys.length;
                        HashMap hashMap2 = new HashMap();
                        int keyIndex = 0;
                        while (true) {
                            if (keyIndex >= length2) {
                                hashMap = hashMap2;
                                break;
                            }
                            String key = keys[keyIndex];
                            keyIndex++;
                            if (key != null) {
                                JSONArray jSONArray = jSONObject.getJSONArray(key);
                                int[] shape = new int[jSONArray.length()];
                                int length3 = shape.length - 1;
                                int count = 1;
                                if (length3 >= 0) {
                                    int dim = 0;
                                    while (true) {
                                        int nextDim = dim + 1;
                                        shape[dim] = jSONArray.getInt(dim);
                                        // Element count is the product of the dimensions; shape
                                        // [3, 4] gives 12 floats, or 48 bytes. An empty shape
                                        // gives a count of 1.
                                        count *= shape[dim];
                                        if (nextDim > length3) {
                                            break;
                                        }
                                        dim = nextDim;
                                    }
                                }
                                offset += count * 4;
                                // On truncated data the loop stops and the map keeps only the
                                // tensors read so far.
                                if (offset > bytes.length) {
                                    break;
                                }
                                // Each tensor covers the count * 4 bytes that end at the advanced
                                // offset.
                                ByteBuffer wrap2 = ByteBuffer.wrap(bytes, offset - (count * 4), count * 4);
                                wrap2.order(ByteOrder.LITTLE_ENDIAN);
                                Tensor tensor = new Tensor(shape);
                                wrap2.asFloatBuffer().get(tensor.values, 0, count);
                                hashMap2.put(key, tensor);
                            }
                        }
                    }
                }
            } catch (Exception unused) {
            } catch (Throwable th) {
                InstrumentationGuard.recordFailure(th, ModelFiles.class);
            }
        }
        // renames weights through the model's name mapping; a missing target name discards the whole set
        HashMap renamedWeights = null;
        if (hashMap != null) {
            renamedWeights = new HashMap();
            Map<String, String> weightNames;
            if (!InstrumentationGuard.acquire(ModelRunner.class)) {
                try {
                    weightNames = ModelRunner.weightNameMap;
                } catch (Throwable th) {
                    InstrumentationGuard.recordFailure(th, ModelRunner.class);
                    weightNames = null;
                }
            } else {
                weightNames = null;
            }
            for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                String weightKey = (String) entry.getKey();
                // weightNames is null when the ModelRunner guard is held or its read failed; in
                // that case this lookup throws.
                if (weightNames.containsKey(entry.getKey())) {
                    weightKey = weightNames.get(entry.getKey());
                    if (weightKey == null) {
                        renamedWeights = null;
                        break;
                    }
                }
                renamedWeights.put(weightKey, entry.getValue());
            }
        }
        ModelRunner modelRunner = null;
        if (renamedWeights != null) {
            try {
                // A construction failure is swallowed, so no task runs.
                modelRunner = new ModelRunner(renamedWeights, null);
            } catch (Exception unused) {
            }
        }
        if (modelRunner != null) {
            for (ModelRegistry.ModelTask task : (List<ModelRegistry.ModelTask>) list) {
                // The rule file name is task name, underscore, version, then "_rule"; for example,
                // name "a" and version 2 give a_2_rule.
                String fileName = new StringBuilder().append(task.name).append('_').append(task.version).append("_rule").toString();
                String assetUrl = task.assetUrl;
                DownloadCallback downloadCallback = new DownloadCallback(task, modelRunner);
                File ruleFile = new File(ModelFiles.getModelDirectory(), fileName);
                // Downloads only when a URL exists and the file is not cached; otherwise the
                // callback gets the local file directly, even if it does not exist.
                if (assetUrl != null && !ruleFile.exists()) {
                    new DownloadTask(assetUrl, ruleFile, downloadCallback).execute(new String[0]);
                    continue;
                }
                downloadCallback.onDownloaded(ruleFile);
            }
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        ContactsFragment contactsFragment = (ContactsFragment) this.source;
        int initialFlag = ContactsFragment.INITIAL_FLAG;
        Intrinsics.checkNotNullParameter(contactsFragment, "this$0");
        // Only stops the refresh spinner; nothing is reloaded here.
        contactsFragment.getBinding().swipeRefresh.setRefreshing(false);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        Function1 onResponse = (Function1) this.source;
        Intrinsics.checkNotNullParameter(onResponse, "$onResponse");
        // Passes the short link as a string, which is "null" if no link was returned.
        onResponse.invoke(String.valueOf(((ShortDynamicLink) obj).getShortLink()));
    }

    @Override // com.google.android.exoplayer2.util.EventDispatcher.Event
    public void sendTo(Object obj) {
        ((DefaultDrmSessionEventListener) obj).onDrmSessionManagerError((DefaultDrmSessionManager.MissingSchemeDataException) this.source);
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) this.source, provider);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        CallCallActivity.handleFcmTokenTask((CallCallActivity) this.source, task);
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        return FirebaseRemoteConfig.b((FirebaseRemoteConfig) this.source, (Void) obj);
    }
}
