#!/usr/bin/env python3
"""Puts the AARs on the class path and makes R with aapt (run by Maven at generate-sources).

Each AAR in target/aars/main (runtime) and target/aars/test (test only) is unpacked to
target/aar/NAME; its classes.jar and libs/*.jar go into target/classes (test-only ones into
target/test-classes). aapt then makes the R classes of the app, of its other R packages and of
every AAR with resources, and the resource APK that Robolectric reads.
"""
import glob
import os
import re
import subprocess
import sys
import zipfile

APP_PACKAGES = ["com.core.rsslib", "com.hyphenate.chatuidemo", "com.hyphenate.easeui"]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack(aar, dest, classes):
    name = os.path.splitext(os.path.basename(aar))[0]
    out = os.path.join(dest, name)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    jars = [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar"))
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if not entry.endswith("/") and not entry.startswith("META-INF/"):
                        z.extract(entry, classes)
    return out


def fix_for_aapt(res):
    """aapt v1 rejects format= on re-declared framework attrs and the <id> tag of newer AARs."""
    for path in glob.glob(os.path.join(res, "values*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        fixed = re.sub(r'(<attr\s+)format="[^"]*"\s+(name="android:[^"]+")', r"\1\2", text)
        fixed = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r"\1", fixed)
        fixed = re.sub(r'<id\s+name=', '<item type="id" name=', fixed)
        if fixed != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(fixed)


def main(base, r_only=False):
    target = os.path.join(base, "target")
    main_aars = sorted(glob.glob(os.path.join(target, "aars", "main", "*.aar")))
    main_names = {os.path.basename(a) for a in main_aars}
    test_aars = [a for a in sorted(glob.glob(os.path.join(target, "aars", "test", "*.aar")))
                 if os.path.basename(a) not in main_names]
    res_dirs, packages = [], list(APP_PACKAGES)
    for aar in main_aars:
        name = os.path.splitext(os.path.basename(aar))[0]
        out = os.path.join(target, "aar", name) if r_only else \
            unpack(aar, os.path.join(target, "aar"), os.path.join(target, "classes"))
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            fix_for_aapt(res)
            res_dirs.append(res)
            with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as f:
                package = re.search(r'package="([^"]+)"', f.read()).group(1)
            if package not in packages:
                packages.append(package)
    for aar in [] if r_only else test_aars:
        unpack(aar, os.path.join(target, "aar-test"), os.path.join(target, "test-classes"))

    gen = os.path.join(target, "generated-sources", "r")
    os.makedirs(gen, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", os.path.join(base, "src", "main", "AndroidManifest.xml"), "-I", FRAMEWORK,
           "-S", os.path.join(base, "src", "main", "res")]
    for res in sorted(glob.glob(os.path.join(base, "stubs", "*", "res"))):
        cmd += ["-S", res]
    for res in res_dirs:
        cmd += ["-S", res]
    cmd += ["--extra-packages", ":".join(packages), "-J", gen,
            "-F", os.path.join(target, "resources.ap_")]
    subprocess.run(cmd, check=True)

    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(base, "src", "main", "AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
        f.write("android_custom_package=com.evlalia.zfy\n")


if __name__ == "__main__":
    args = [a for a in sys.argv[1:] if a != "--r-only"]
    main(os.path.abspath(args[0] if args else "."), "--r-only" in sys.argv)
