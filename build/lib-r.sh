#!/bin/sh
# Writes an R class for each package named in $2 (colon-separated) whose nested classes extend those of
# the app's R ($1/com/dalnelor/yeeandroid/R.java, made non-final here): aapt's one resource table serves the
# libraries' code and the app's own extra packages without 80 copies of the app's R to compile.
set -e
gen=$1
app=$gen/com/dalnelor/yeeandroid/R.java
sed -i 's/public static final class /public static class /' "$app"
types=$(sed -n 's/^ *public static class \([a-z]*\) .*/\1/p' "$app")
echo "$2" | tr ':' '\n' | while read -r pkg; do
  [ -n "$pkg" ] && [ "$pkg" != com.dalnelor.yeeandroid ] || continue
  dir=$gen/$(echo "$pkg" | tr . /)
  mkdir -p "$dir"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends com.dalnelor.yeeandroid.R.$t {}"; done
    echo "}"
  } > "$dir/R.java"
done
