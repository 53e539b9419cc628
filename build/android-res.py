#!/usr/bin/env python3
"""generate-sources step of pom.xml (run by exec-maven-plugin):
usage: android-res.py BASEDIR EXTRA_R_PACKAGES [BUILD_DIR]   (packages comma-separated)

1. copy src/main/java into target/src-main, less the files listed in build/excluded-sources.txt
   (files that do not compile yet; the list only shrinks); kotlinc and javac read that copy.
2. unzip every AAR copied by maven-dependency-plugin (target/aar/{main,test}/*.aar) into
   target/aars/NAME/, and its classes.jar + libs/*.jar into target/classes (main) or
   target/test-classes (test). Done again only when the set of AARs changes.
3. aapt2 (Debian's): compile the app's res and each AAR's res, link them with the framework
   -> target/generated-sources/r/<pkg>/R.java and target/resources.ap_. Three AAR fixes at unpack
   time: res folders -v30 and up go (API 31+ framework resources), and androidx.core's
   android:lStar attribute becomes android_lStar (API 29 framework).
4. one small R.java per library package and per EXTRA_R_PACKAGES entry whose inner classes
   extend the app's R classes (made non-final).
5. target/test-classes/com/android/tools/test_config.properties for Robolectric.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FW = "/usr/share/android-framework-res/framework-res.apk"
base = os.path.abspath(sys.argv[1])
T = os.path.abspath(sys.argv[3]) if len(sys.argv) > 3 else os.path.join(base, "target")
aars_dir = os.path.join(T, "aars")
manifest = os.path.join(base, "src/main/AndroidManifest.xml")
app_res = os.path.join(base, "src/main/res")
assets = os.path.join(base, "src/main/assets")
flat = os.path.join(T, "res-flat")
gen = os.path.join(T, "generated-sources/r")
apk = os.path.join(T, "resources.ap_")

if not (shutil.which("aapt2") and os.path.exists(FW)):
    sys.exit("aapt2 / framework-res.apk missing: apt-get install -y aapt android-framework-res")

# 1. sources less the excluded ones
src, out = os.path.join(base, "src/main/java"), os.path.join(T, "src-main")
excluded = {l.strip() for l in open(os.environ.get("SMARTSHOP_EXCLUDED") or os.path.join(base, "build/excluded-sources.txt"))
            if l.strip() and not l.startswith("#")}
keep = set()
for d, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(d, f), src)
        if rel in excluded:
            continue
        keep.add(rel)
        dst = os.path.join(out, rel)
        if not os.path.exists(dst) or os.path.getmtime(dst) != os.path.getmtime(os.path.join(d, f)):
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(os.path.join(d, f), dst)
for d, _, files in os.walk(out):
    for f in files:
        if os.path.relpath(os.path.join(d, f), out) not in keep:
            os.remove(os.path.join(d, f))


def unzip_classes(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith("/") or n == "META-INF/MANIFEST.MF" or n.endswith("module-info.class") \
                    or n.startswith("META-INF/versions/"):
                continue
            z.extract(n, dest)


def aapt2_compile(res, zip_out):
    p = subprocess.run(["aapt2", "compile", "--dir", res, "-o", zip_out], capture_output=True, text=True)
    if p.returncode != 0:
        sys.exit(f"aapt2 compile {res} failed:\n" + p.stdout + p.stderr)


# 2. unpack (again only when the AAR set changed)
libs = []
stamp = os.path.join(aars_dir, ".unpacked")
aar_set = "\n".join(sorted(os.path.basename(a) for a in glob.glob(os.path.join(T, "aar", "*", "*.aar"))))
fresh = not os.path.exists(stamp) or open(stamp).read() != aar_set
if fresh:
    shutil.rmtree(aars_dir, ignore_errors=True)
    shutil.rmtree(flat, ignore_errors=True)
os.makedirs(flat, exist_ok=True)
for scope, classes in (("main", "classes"), ("test", "test-classes")):
    for aar in sorted(glob.glob(os.path.join(T, "aar", scope, "*.aar"))):
        d = os.path.join(aars_dir, os.path.basename(aar)[:-4])
        libs.append(d)
        if not fresh:
            continue
        zipfile.ZipFile(aar).extractall(d)
        for jar in [os.path.join(d, "classes.jar")] + sorted(glob.glob(os.path.join(d, "libs/*.jar"))):
            if os.path.exists(jar):
                unzip_classes(jar, os.path.join(T, classes))
        res = os.path.join(d, "res")
        if os.path.isdir(res) and os.listdir(res):
            for q in os.listdir(res):
                m = re.search(r"-v(\d+)$", q)
                if m and int(m.group(1)) >= 30:
                    shutil.rmtree(os.path.join(res, q))
            for v in glob.glob(os.path.join(res, "values*/*.xml")):
                s = open(v).read()
                if 'name="android:lStar"' in s:
                    s = s.replace('<attr name="android:lStar"/>', '<attr format="float" name="android_lStar"/>')
                    s = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", s)
                    open(v, "w").write(s)
            aapt2_compile(res, os.path.join(flat, os.path.basename(d) + ".zip"))
if fresh:
    open(stamp, "w").write(aar_set)
lib_zips = [os.path.join(flat, os.path.basename(d) + ".zip") for d in libs
            if os.path.exists(os.path.join(flat, os.path.basename(d) + ".zip"))]

# 3. aapt2: the app's res last, so that it wins over the libraries'
app_zip = os.path.join(T, "app-res.zip")
if os.path.exists(app_zip):
    os.remove(app_zip)
if os.path.isdir(app_res):
    aapt2_compile(app_res, app_zip)
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ["aapt2", "link", "-I", FW, "--manifest", manifest, "--auto-add-overlay", "--java", gen, "-o", apk]
if os.path.isdir(assets):
    cmd += ["-A", assets]
for z in lib_zips + ([app_zip] if os.path.exists(app_zip) else []):
    cmd += ["-R", z]
p = subprocess.run(cmd, capture_output=True, text=True)
if p.returncode != 0:
    sys.exit("aapt2 link failed:\n" + p.stdout + p.stderr)

# 4. R classes
app_pkg = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
app_r = os.path.join(gen, app_pkg.replace(".", "/"), "R.java")
src_r = open(app_r).read().replace("public static final class ", "public static class ")
open(app_r, "w").write(src_r)
kinds = re.findall(r"public static class (\w+) \{", src_r)
pkgs = set()
for d in libs:
    rtxt = os.path.join(d, "R.txt")
    m = re.search(r'package="([^"]+)"', open(os.path.join(d, "AndroidManifest.xml")).read())
    if m and os.path.exists(rtxt) and os.path.getsize(rtxt) > 0 and m.group(1) != app_pkg:
        pkgs.add(m.group(1))
pkgs.update(p.strip() for p in sys.argv[2].split(",") if p.strip())
pkgs.discard(app_pkg)
for pkg in sorted(pkgs):
    body = "".join(f"  public static final class {k} extends {app_pkg}.R.{k} {{ private {k}() {{}} }}\n" for k in kinds)
    os.makedirs(os.path.join(gen, pkg.replace(".", "/")), exist_ok=True)
    with open(os.path.join(gen, pkg.replace(".", "/"), "R.java"), "w") as f:
        f.write(f"package {pkg};\n\n/** Library R: fields inherited from {app_pkg}.R */\npublic final class R {{\n  private R() {{}}\n{body}}}\n")

# 5. Robolectric (binary resources) finds the app through this file on the test class path
cfg = os.path.join(T, "test-classes/com/android/tools/test_config.properties")
os.makedirs(os.path.dirname(cfg), exist_ok=True)
with open(cfg, "w") as f:
    f.write(f"android_merged_manifest={manifest}\nandroid_merged_resources={app_res}\n"
            f"android_merged_assets={assets}\nandroid_resource_apk={apk}\nandroid_custom_package={app_pkg}\n")
print(f"android-res: {len(keep)} sources, {len(libs)} AARs, R for {app_pkg} + {len(pkgs)} library packages")
