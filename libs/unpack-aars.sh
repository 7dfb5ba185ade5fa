#!/usr/bin/env bash
# Unpacks the aars that copy-dependencies put in target/aars: classes (META-INF kept, Kotlin needs its
# .kotlin_module files) into target/classes, res/ into target/res/<aar> with the three fixes Debian's
# aapt v1 needs, and each R.txt with its package into target/rtxt for app.xml's library R classes.
set -e
cd "$(dirname "$0")/target"
rm -rf res rtxt x
mkdir -p classes res rtxt x
for aar in aars/*.aar; do
  n=$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "x/$n"
  for jar in "x/$n/classes.jar" x/"$n"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d classes
  done
  if [ -s "x/$n/R.txt" ]; then
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "x/$n/AndroidManifest.xml" | head -1 > "rtxt/$n.pkg"
    cp "x/$n/R.txt" "rtxt/$n.txt"
  fi
  if [ -d "x/$n/res" ] && [ -n "$(ls -A "x/$n/res")" ]; then
    cp -r "x/$n/res" "res/$n"
    find "res/$n" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"[[:space:]]+name="android:#<attr name="android:#g' {} +
    find "res/$n" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
done
