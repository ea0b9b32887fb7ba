#!/usr/bin/env bash
# 1. unzips each target/aar-files/*.aar (copied there by maven-dependency-plugin copy-dependencies,
#    direct + transitive, test scope included) into target/aars/<groupId.artifactId>/ and puts its
#    classes.jar + libs/*.jar contents into target/classes (so kotlinc, javac and surefire see them);
# 2. runs Debian's aapt2 over the app's res/ + every unpacked AAR's res/ (target/aars/*),
# writes R.java for the app package, the extra packages and each AAR's package into
# target/generated-sources/r, the compiled resources to target/resources.ap_, and the
# Robolectric build-system config target/test-classes/com/android/tools/test_config.properties.
# Env (set by the pom): APP_PACKAGE, EXTRA_PACKAGES (a:b:c), FRAMEWORK_RES, TARGET, BASEDIR
set -euo pipefail
# 0. the sources the build compiles: src/main/java less the files listed in build-skip.txt
rm -rf "$TARGET/src"; mkdir "$TARGET/src"; cp -a "$BASEDIR/src/main/java/." "$TARGET/src/"
grep -v '^\s*\(#\|$\)' "${SKIP_FILE:-$BASEDIR/build-skip.txt}" | (cd "$TARGET/src" && xargs -r rm -f --)
# the parcelize compiler plugin, made to fit kotlin-maven-plugin's (unshaded) compiler
[ -f "$TARGET/parcelize-compiler.jar" ] || python3 "$BASEDIR/build-tools/unshade-kotlin-plugin.py" "$PARCELIZE_JAR" "$TARGET/parcelize-compiler.jar"
MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
RDIR="$TARGET/generated-sources/r"
CLASSES="$TARGET/classes"
mkdir -p "$TARGET/aars" "$CLASSES"
for f in "$TARGET"/aar-files/*.aar; do
  n=$(basename "$f" .aar); d="$TARGET/aars/$n"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      case "$n" in io.github.scwang90.*)  # published against the old support library: jetify as Gradle would
        python3 "$BASEDIR/build-tools/jetify.py" "$j" "$j.jetified" && mv "$j.jetified" "$j";; esac
      unzip -q -o "$j" -d "$CLASSES"   # keep META-INF/*.kotlin_module: kotlinc needs it for top-level functions
    done
  fi
done
rm -f "$CLASSES/META-INF/MANIFEST.MF"
rm -rf "$RDIR"; mkdir -p "$RDIR"
# 2. aapt2 (Debian package 'aapt', Android 10): compile each res/ dir, then link them all.
#    Debian's aapt v1 rejects AGP-built AAR res (<id name=..> tags, duplicate attrs in styleables).
: "${AAPT2:=aapt2}"
FLAT="$TARGET/aapt2-flat"; mkdir -p "$FLAT"
overlays=()
pkgs="$EXTRA_PACKAGES"
for d in "$TARGET"/aars/*/; do
  n=$(basename "$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    if [ ! "$FLAT/$n.zip" -nt "$d" ]; then
      "$AAPT2" compile --dir "$d/res" -o "$FLAT/$n.tmp.zip" || { rm -f "$FLAT/$n.tmp.zip"; exit 1; }
      mv "$FLAT/$n.tmp.zip" "$FLAT/$n.zip"
    fi
    overlays+=(-R "$FLAT/$n.zip")
  fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ] && [ "$p" != "$APP_PACKAGE" ]; then pkgs="$pkgs:$p"; fi
  fi
done
pkgs=$(echo "$pkgs" | tr ':' '\n' | grep -v '^$' | sort -u | paste -sd: -)
rm -f "$FLAT/app.zip"
"$AAPT2" compile --dir "$BASEDIR/src/main/res" -o "$FLAT/app.zip"
assets=()
[ -d "$BASEDIR/src/main/assets" ] && assets=(-A "$BASEDIR/src/main/assets")
"$AAPT2" link -o "$TARGET/resources.ap_" -I "$FRAMEWORK_RES" --manifest "$MANIFEST" \
  --auto-add-overlay "${overlays[@]}" "$FLAT/app.zip" "${assets[@]}" \
  --java "$RDIR" --custom-package "$APP_PACKAGE" --extra-packages "$pkgs"
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
echo "aapt: R.java for $(find "$RDIR" -name R.java | wc -l) packages, $(du -h "$TARGET/resources.ap_" | cut -f1) resources.ap_"
