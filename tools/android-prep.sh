#!/usr/bin/env bash
# Android build steps Maven has no plugin for.
# usage: android-prep.sh <basedir> <target dir> <framework resources for aapt -I: an android-all 14 jar>
#  1. unzip every AAR that maven-dependency-plugin copied to target/aars/{main,test}/*.aar;
#     the contents of its classes.jar (and libs/*.jar) go to target/classes (test-only AARs: target/test-classes)
#  2. aapt: R.java for the app and for every AAR package that has resources, plus the binary resource apk
#  3. com/android/tools/test_config.properties, which tells Robolectric where the manifest/resources are
set -euo pipefail
B=$1; T=$2
FRAMEWORK=$3
GEN=$T/generated-sources/r
OUT=$T/android
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$OUT"

for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  for aar in "$T"/aars/$scope/*.aar; do
    d=${aar%.aar}
    [ -f "$d/.done" ] && [ "$d/.done" -nt "$aar" ] && continue
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$aar" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true
    # Debian's aapt (v1) rejects some aapt2 syntax the AARs use (<id name=..>, <macro>, repeated styleable attrs)
    [ -d "$d/res" ] && python3 "$(dirname "$0")/aapt1-compat.py" "$d/res"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$dest" -x 'META-INF/MANIFEST.MF'
    done
    touch "$d/.done"
  done
done

res=(-S "$B/src/main/res")
pkgs=()
for d in "$T"/aars/main/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  # only packages whose R.txt is non-empty need an R class
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")

rm -rf "$GEN"; mkdir -p "$GEN"
assets=(); [ -d "$B/src/main/assets" ] && assets=(-A "$B/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" -I "$FRAMEWORK" \
  -J "$GEN" ${extra:+--extra-packages "$extra"} \
  -F "$OUT/resources.ap_"

# read by RobolectricTestRunner from the test class path (Robolectric 4.18.1 uses these three keys)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=com.melnelia.housecolor
PROPS
echo "android-prep: R for the app + ${#pkgs[@]} library packages; $(( ${#res[@]} / 2 )) res dirs"
