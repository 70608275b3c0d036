#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (exec-maven-plugin).

Maven puts no AAR on a class path: this unpacks each AAR that maven-dependency-plugin copied
into target/aars (target/test-aars for test-only ones), puts its classes.jar into
target/classes (target/test-classes), runs Debian's aapt over the app's resources and the AARs'
to generate R and a resource APK, and writes the config Robolectric reads.
Usage: android.py BASEDIR BUILD_DIR FRAMEWORK_RES_APK
"""
import os, re, subprocess, sys, zipfile

base, build, framework = sys.argv[1:4]
OWN_PACKAGES = ["com.calriRio"]


def unpack(aar_dir, classes_dir):
    """Returns (res folders that hold files, packages) of the AARs in aar_dir."""
    res_dirs, packages = [], []
    if not os.path.isdir(aar_dir):
        return res_dirs, packages
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith(".aar"):
            continue
        out = os.path.join(build, "aar", name[:-4])
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
            aar.extractall(out)
        jar = os.path.join(out, "classes.jar")
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as classes:
                for entry in classes.namelist():
                    if entry.endswith(".class"):
                        classes.extract(entry, classes_dir)
        res = os.path.join(out, "res")
        if os.path.isdir(res) and any(files for _, _, files in os.walk(res)):
            res_dirs.append(res)
            with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as f:
                packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
    return res_dirs, packages


classes = os.path.join(build, "classes")
test_classes = os.path.join(build, "test-classes")
os.makedirs(classes, exist_ok=True)
res_dirs, packages = unpack(os.path.join(build, "aars"), classes)
unpack(os.path.join(build, "test-aars"), test_classes)

gen = os.path.join(build, "generated-sources", "r")
os.makedirs(gen, exist_ok=True)
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
apk = os.path.join(build, "resources.apk")
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest,
           "-S", os.path.join(base, "src", "main", "res")]
for res in res_dirs:
    command += ["-S", res]
command += ["-I", framework, "-J", gen, "--extra-packages", ":".join(OWN_PACKAGES + packages),
            "-F", apk]
subprocess.run(command, check=True)

config = os.path.join(test_classes, "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
    f.write("android_merged_manifest=%s\n" % manifest)
    f.write("android_resource_apk=%s\n" % apk)
    f.write("android_custom_package=com.fendatra.ecarwash\n")
