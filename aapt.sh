#!/usr/bin/env bash
# Packages src/main/res with the libraries' res (prepared by libs/unpack-aars.sh) into the resource apk
# that Robolectric loads, and writes each library's R class with the merged ids (the app keeps its
# committed R.java).
set -e
cd "$(dirname "$0")"
out=target/aapt
rm -rf "$out" target/generated-sources/r
mkdir -p "$out" target/generated-sources/r
args=()
for d in libs/target/res/*; do args+=(-S "$d"); done
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_ \
  -J "$out" --output-text-symbols "$out"
for pkg in $(cat libs/target/rtxt/*.pkg | sort -u); do
  [ "$pkg" = co.jp.tallavia ] && continue
  dir=target/generated-sources/r/${pkg//.//}
  mkdir -p "$dir"
  files=$(grep -lx "$pkg" libs/target/rtxt/*.pkg | sed 's/\.pkg$/.txt/')
  sort -u $files | awk -v pkg="$pkg" '
    NR == FNR { if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v); a["[]" $3] = v } else a[$2 " " $3] = $4; next }
    $1 == "int[]" { if (("[]" $3) in a) t[$2] = t[$2] "    public static int[] " $3 " = " a["[]" $3] ";\n"; next }
    ($2 " " $3) in a { t[$2] = t[$2] "    public static int " $3 " = " a[$2 " " $3] ";\n" }
    END {
      print "package " pkg ";\npublic final class R {"
      for (k in t) print "  public static final class " k " {\n" t[k] "  }"
      print "}"
    }' "$out/R.txt" - > "$dir/R.java"
done
