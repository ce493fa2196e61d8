#!/usr/bin/env bash
# Links the app's resources with Debian's aapt2 for Robolectric, called by Maven (generate-sources).
# Each AAR that maven-dependency-plugin copied into target/aar has its classes.jar unpacked onto the
# class path (target/classes) and its res/ linked in; only the libraries' R classes are generated,
# the committed com.obrirel.app.R and com.elvitix.storytablayout.R keep their ids (--stable-ids).
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar-x $T/res-zips $T/generated-sources/r
mkdir -p $T/aar-x $T/res-zips $T/generated-sources/r $T/classes/com/android/tools

packages=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-x/$name
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes
  # Resources of API 31 and later do not link against this framework.
  rm -rf "$dir"/res/values-v31
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o $T/res-zips/"$name".zip
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

aapt2 compile --dir src/main/res -o $T/res-zips/app.zip

# Committed ids: "public static int name = 2130771992;" under "class type" in both R files.
for r in src/main/java/com/obrirel/app/R.java src/main/java/com/elvitix/storytablayout/R.java; do
  awk '/static final class|public static final class/ { type = $5 }
       /public static int [A-Za-z_0-9]+ = (0x)?[0-9a-f]+;/ && type != "styleable" {
         v = $6; sub(";", "", v); if (v !~ /^0x/) v = sprintf("0x%08x", v);
         print "com.obrirel.dev:" type "/" $4 " = " v }' "$r"
done | sort -u > $T/stable-ids.txt

aapt2 link -o $T/res.apk -I $FRAMEWORK --manifest src/main/AndroidManifest.xml \
  -A src/main/assets --java $T/generated-sources/r --stable-ids $T/stable-ids.txt \
  --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  $T/res-zips/*.zip
# The committed R classes stay the source of the app's ids.
rm -rf $T/generated-sources/r/com/obrirel $T/generated-sources/r/com/elvitix

cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/res.apk
PROPS
