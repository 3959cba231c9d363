#!/usr/bin/env bash
# Android resource + AAR step for Maven, run by exec-maven-plugin in generate-sources.
#   $1 = ${project.basedir}   $2 = ${project.build.directory}
# Input : target/aar/<scope>/*.aar  (copied by maven-dependency-plugin copy-dependencies)
# Output: target/classes/...          classes.jar (+ libs/*.jar) of every main AAR
#         target/test-classes/...     classes.jar of every test-scope AAR (androidx.test:monitor, ...)
#         target/generated-sources/r  R.java for the app and for every AAR package (same ids)
#         target/android/resources.ap_, target/android/AndroidManifest.xml
#         target/test-classes/com/android/tools/test_config.properties (read by Robolectric)
set -euo pipefail
BASE=$(cd "$1" && pwd)
T=$2
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  echo "build-android.sh: needs Debian's aapt and android-framework-res:" >&2
  echo "  apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

APP_MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_PKG=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$APP_MANIFEST" | head -n1)
OUT=$T/android
GEN=$T/generated-sources/r
rm -rf "$OUT" "$GEN"
mkdir -p "$OUT" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

RES_ARGS=(-S "$BASE/src/main/res")
# the app's assets (omsdk/omsdk-v1.js, ...) go into resources.ap_, where Robolectric reads them
[ -d "$BASE/src/main/assets" ] && RES_ARGS+=(-A "$BASE/src/main/assets")
PKGS=()
rm -rf "$T/aar-unpacked"
for aar in "$T"/aar/*/*.aar; do
  scope=$(basename "$(dirname "$aar")")
  dir=$T/aar-unpacked/$scope/$(basename "$aar" .aar)
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  if [ "$scope" = test ]; then dest=$T/test-classes; else dest=$T/classes; fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qqo "$jar" -d "$dest"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # framework-res.apk is API 29: drop resource dirs qualified for API 30 and newer
    find "$dir/res" -mindepth 1 -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
    # AAR values are written for aapt2; rewrite forms aapt 1 rejects (also: lStar, fraction dimens, below):
    #  <id name="x"/>                        -> <item type="id" name="x"/>
    #  <attr format="f" name="android:x"/>   -> <attr name="android:x"/>  (format already defined)
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<attr name="android:lStar"[[:space:]]*/>##g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    #  "@id/x" used before its "@+id/x" in a layout (aapt2 allows it) -> "@+id/x"
    find "$dir/res" \( -path '*/layout*/*.xml' -o -path '*/xml*/*.xml' -o -path '*/menu*/*.xml' \) \
      -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    RES_ARGS+=(-S "$dir/res")
    pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
    # packages whose R class the project holds as source get no second one
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && [ ! -f "$BASE/src/main/java/${pkg//.//}/R.java" ] && PKGS+=("$pkg")
  fi
done
# a stray module-info.class would make javac treat target/classes as a module
rm -rf "$T/classes/module-info.class" "$T/classes/META-INF/versions" \
       "$T/test-classes/module-info.class" "$T/test-classes/META-INF/versions"
# com.s4ittech.mylibrary: a library whose resources ship with the main code (its R is used by name)
EXTRA=$(printf '%s\n' "${PKGS[@]}" com.s4ittech.mylibrary | sort -u | paste -sd: -)

MANIFEST=$OUT/AndroidManifest.xml
cp "$APP_MANIFEST" "$MANIFEST"

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${RES_ARGS[@]}" -I "$FW" \
  --extra-packages "$EXTRA" -J "$GEN" -F "$OUT/resources.ap_"

# core >= 1.7 reads R.styleable.ColorStateListItem_android_lStar (API 31 attr, unknown to aapt 1 and
# removed above): alias it to the index of core's own app:lStar, which the same code reads as fallback
find "$GEN" -name R.java -exec sed -i -E \
  's#^([[:space:]]*)public static( final)? int ColorStateListItem_lStar[[:space:]]*=[[:space:]]*([0-9]+);#&\n\1public static\2 int ColorStateListItem_android_lStar = \3;#' {} +

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "build-android.sh: R for $APP_PKG + $(echo "$EXTRA" | tr ':' '\n' | wc -l) library packages"
