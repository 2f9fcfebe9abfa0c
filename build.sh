set -e
command -v aapt2 >/dev/null || { apt-get update; apt-get install -y aapt; }
mvn -q test-compile
cd target
awk '/class/{t=$5}/int/{printf "com.ralnerex.science18206:%s/%s = 0x%x\n",t,$4,$6}' ../src/main/java/com/ralnerex/science18206/R.java >ids
aapt2 compile --dir ../src/main/res -o res.zip
aapt2 link -o app.apk -I ~/.m2/repository/org/robolectric/android-all/14*/*.jar --manifest ../src/main/AndroidManifest.xml --stable-ids ids res.zip
jar xf ~/.m2/repository/androidx/test/monitor/*/*.aar classes.jar
cd test-classes
jar xf ../classes.jar
cd ../..
mvn test
