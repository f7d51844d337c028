#!/bin/sh -e
# Compiles the app, links its resources with aapt2, then runs the tests.
mvn -q test-compile
m=~/.m2/repository
awk '/class/{t=$5}/int/{n=$5;if(t=="style")gsub("_",".",n);sub(";","",$7);print "com.syletro.nama138:"t"/"n"="$7}' src/main/java/com/syletro/nama138/R.java >target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I $m/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt -o target/app.ap_ target/res.zip
unzip -p $m/androidx/test/monitor/*/monitor-*.aar classes.jar | (cd target/test-classes && jar x)
mvn test "$@"
