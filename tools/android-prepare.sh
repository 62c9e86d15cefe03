#!/usr/bin/env bash
# Run by exec-maven-plugin (generate-sources) after maven-dependency-plugin wrote the resolved AAR
# files to target/aars-{main,test}.txt. 1) AAR classes.jar -> target/classes | test-classes;
# 2) src/main/java less excluded-sources.txt -> target/staged-src (what kotlinc+javac compile);
# 3) aapt v1: app + AAR res -> target/resources.ap_ + R.java (app, and one per AAR package).
set -euo pipefail
shopt -s nullglob
BASE=${1:-$(cd "$(dirname "$0")/.." && pwd)}
T=${2:-$BASE/target}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
EXTRA_R=${EXTRA_R_PACKAGES:-}   # more packages (a:b) that get a copy of the app's R class
STAGE=$T/staged-src
SRC=$BASE/src/main/java

command -v aapt >/dev/null && [ -f "$FW" ] || { echo "run tools/install-build-deps.sh" >&2; exit 1; }

# aapt2-isms aapt v1 rejects, fixed in copies: <id name=x/>; format= on an android: attr in a
# declare-styleable; <dimen>30%</dimen>; forward "@id/x" references (-> "@+id/x")
fix_res() {
  find "$1" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's|<id name="([^"]*)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
    -e '/<attr [^>]*name="android:/s/ format="[^"]*"//' \
    -e 's|<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>|<item name="\1" type="dimen" format="fraction">\2</item>|' {} +
  find "$1" -name '*.xml' ! -path '*/values*' -exec sed -i 's|"@id/|"@+id/|g' {} +
}

# 1. AARs
rm -rf "$T/aars"; mkdir -p "$T/aars"
res_args=(); n=0
unpack() { # list-file classes-dir callback (callback sees the unzipped AAR as $d)
  local list=$1 dest=$2 cb=$3 aar
  [ -s "$list" ] || return 0
  for aar in $(tr ':' ' ' < "$list"); do
    n=$((n + 1)); d=$T/aars/$(printf '%03d' $n)-$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"; mkdir -p "$dest"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$dest"; fi
    done
    $cb
  done
}
declare -A rtxt=()   # AAR package -> its R.txt files
collect_res() {
  local pkg; pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -s "$d/R.txt" ]; then rtxt[$pkg]+=" $d/R.txt"; fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then fix_res "$d/res"; res_args+=(-S "$d/res"); fi
}
unpack "$T/aars-main.txt" "$T/classes" collect_res
unpack "$T/aars-test.txt" "$T/test-classes" true

# 2. sources (before aapt writes R.java into the fresh staging folder)
rm -rf "$STAGE"; mkdir -p "$STAGE"
pat() { # list file -> "./prefix" lines; comments, blanks dropped
  if [ -f "$1" ]; then sed -e 's/#.*//' -e 's/[[:space:]]//g' -e '/^$/d' -e 's|^\./||' -e 's|^|./|' "$1"; fi
}
(cd "$SRC" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sort) > "$T/sources-all.txt"
pat "$BASE/included-sources.txt" > "$T/include.pat"; pat "$BASE/excluded-sources.txt" > "$T/exclude.pat"
{ if [ -s "$T/include.pat" ]; then grep -F -f "$T/include.pat" "$T/sources-all.txt" || true
  else cat "$T/sources-all.txt"; fi; } | { grep -v -F -f "$T/exclude.pat" || true; } > "$T/sources-staged.txt"
(cd "$SRC" && tr '\n' '\0' < "$T/sources-staged.txt" | xargs -0 -r cp --parents -t "$STAGE")
if [ -d "$BASE/stubs" ]; then cp -r "$BASE/stubs/." "$STAGE/"; fi   # stand-ins (stubs/) are one more source root
echo "android-prepare: staged $(wc -l < "$T/sources-staged.txt") of $(wc -l < "$T/sources-all.txt") sources"

# 3. resources (app res fixed up in a copy too)
rm -rf "$T/res"; cp -r "$BASE/src/main/res" "$T/res"; fix_res "$T/res"
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" \
  -S "$T/res" "${res_args[@]}" "${assets[@]}" \
  ${EXTRA_R:+--extra-packages "$EXTRA_R"} \
  -J "$STAGE" --output-text-symbols "$T" -F "$T/resources.ap_"
# R class per AAR package: symbols of its own R.txt with the final ids from target/R.txt
gen_r() { # package R.txt...
  mkdir -p "$STAGE/${1//.//}"
  awk -v pkg="$1" '
    FNR == NR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); id[$2 " " $3] = v; next }
    !(($2 " " $3) in id) || seen[$2 " " $3]++ { next }
    { body[$2] = body[$2] "    public static " $1 " " $3 " = " id[$2 " " $3] ";\n" }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (c in body) print "  public static final class " c " {\n" body[c] "  }"
      print "}"
    }' "$T/R.txt" "${@:2}" > "$STAGE/${1//.//}/R.java"
}
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
for pkg in "${!rtxt[@]}"; do
  if [ "$pkg" != "$app_pkg" ]; then gen_r "$pkg" ${rtxt[$pkg]}; fi
done
echo "android-prepare: resources.ap_, R.java for $app_pkg + ${#rtxt[@]} AAR packages"
