#!/usr/bin/env python3
"""Build step (generate-sources): puts the AARs' classes on the class path and makes R.

1. Each AAR in target/aars gives its classes.jar and libs/*.jar to target/aar-classes, which
   target/classes starts from at each build.
2. Its res/ is copied to target/res-aar/<name>, rewritten where Debian's aapt (v1, API 29) can't
   read modern resources (see BUILD-NOTES: <id>, <macro>, <overlayable>, newer android: attrs,
   percent dimens, format on android: attrs in styleables, repeated attrs, -v30+ folders,
   undeclared @id references).
3. One aapt call over src/main/res and the AARs' res makes R.java for com.bradara.uel, for each
   AAR's package and for the app's other R packages, and target/resources.ap_ for Robolectric.
   R2 (ButterKnife) is R with its own class name.
4. Robolectric's test_config.properties names the manifest, the resource apk and the package.
5. FragmentArgs' processor (3.0.2, from before AndroidX) knows Fragment and NonNull only under their
   android.support names: a copy with those names moved to AndroidX (what Gradle's jetifier does)
   goes into the local repository as version 3.0.2-androidx, which kapt runs.
"""
import glob, os, re, shutil, struct, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
FW = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
APP_RES = os.path.join(ROOT, "src/main/res")
ASSETS = os.path.join(ROOT, "src/main/assets")
# packages whose R the code imports and that have no hand-made R.java
APP_PACKAGES = ["com.bradara.ucl", "com.bradara.android.core", "com.bradara.android.core.history",
                "com.bradara.uclmoreorless", "com.bradara.gaminghub.uclfantasy",
                "com.bradara.gaminghubrncorelibrary", "com.bradara.android.core.component.ui.compose",
                "com.bradara.gaminghub.bracket.core", "com.bradara.gaminghub.core.library", "com.melvarel.sdk"]
R2_PACKAGES = ["com.bradara.android.core", "com.bradara.android.core.history"]
MAIN_PACKAGE = "com.bradara.uel"


def unpack_aars():
    classes = os.path.join(T, "aar-classes")
    os.makedirs(classes, exist_ok=True)
    packages, res_dirs = [], []
    for aar in sorted(glob.glob(os.path.join(T, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            m = re.search(rb'package="([^"]+)"', z.read("AndroidManifest.xml")) if "AndroidManifest.xml" in names else None
            if m: packages.append(m.group(1).decode())
            stamp = os.path.join(T, "aar-stamps", name)
            if not os.path.exists(stamp):
                for jar in [n for n in names if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]:
                    with z.open(jar) as src, open(os.path.join(T, "tmp.jar"), "wb") as dst: shutil.copyfileobj(src, dst)
                    with zipfile.ZipFile(os.path.join(T, "tmp.jar")) as j:
                        for e in j.namelist():
                            if not e.endswith("/") and e != "META-INF/MANIFEST.MF":
                                j.extract(e, classes)
                os.makedirs(os.path.dirname(stamp), exist_ok=True)
                open(stamp, "w").close()
            res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
            if res:
                out = os.path.join(T, "res-aar", name)
                shutil.rmtree(out, ignore_errors=True)
                for n in res: z.extract(n, out)
                res_dirs.append(os.path.join(out, "res"))
    # target/classes starts each build as the AARs' classes alone (hard links), so no class of an
    # earlier build stands in for a source that is left out now
    out = os.path.join(T, "classes")
    shutil.rmtree(out, ignore_errors=True)
    subprocess.run(["cp", "-al", classes, out], check=True)
    return packages, res_dirs


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FW], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x[0-9a-f]+ android:attr/(\w+)", out))


def fix_res(res_dirs, attrs):
    ids, macros, fractions, declared = set(), {}, set(), set()
    for f in glob.glob(os.path.join(T, "res-aar", "*", "res", "values*", "*.xml")):
        text = open(f, encoding="utf-8").read()
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
        fractions.update(re.findall(r'<dimen name="([^"]+)">[\d.]+%</dimen>', text))
        for tag in re.findall(r'<attr\b[^>]*>', text):
            n = re.search(r'name="([\w.]+)"', tag)
            if n and ("format=" in tag or not tag.endswith("/>")): declared.add(n.group(1))
    global DECLARED
    DECLARED = declared
    bad_attr = re.compile(r'\s+android:(\w+)="[^"]*"')
    for d in res_dirs:
        for folder in os.listdir(d):
            m = re.search(r"-v(\d+)", folder)
            if m and int(m.group(1)) > 29:
                shutil.rmtree(os.path.join(d, folder)); continue
            for f in glob.glob(os.path.join(d, folder, "*.xml")):
                s = open(f, encoding="utf-8").read(); o = s
                ids.update(re.findall(r'@\+?id/([\w.]+)', s))
                s = bad_attr.sub(lambda m: m.group(0) if m.group(1) in attrs else "", s)
                s = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], s)
                s = re.sub(r'@dimen/([\w.]+)', lambda m: "@fraction/" + m.group(1) if m.group(1) in fractions else m.group(0), s)
                if folder.startswith("values"):
                    s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", s)
                    s = re.sub(r'<overlayable.*?</overlayable>', "", s, flags=re.S)
                    s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
                    s = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', s)
                    s = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item type="fraction" name="\1">\2</item>', s)
                    # android: attrs newer than API 29, declared or referenced in styleables/styles
                    s = re.sub(r'\s*<attr name="android:(\w+)"[^>]*/>',
                               lambda m: m.group(0) if m.group(1) in attrs else "", s)
                    s = re.sub(r'<attr name="android:(\w+)" format="[^"]*"', r'<attr name="android:\1"', s)
                    s = re.sub(r'<attr format="[^"]*" name="android:(\w+)"', r'<attr name="android:\1"', s)
                    s = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>',
                               lambda m: m.group(0) if m.group(1) in attrs else "", s)
                    s = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', dedupe_styleable, s, flags=re.S)
                if s != o: open(f, "w", encoding="utf-8").write(s)
    return ids


DECLARED = set()


def dedupe_styleable(m):
    seen, parts = set(), []
    for a in re.findall(r'\s*<attr\b[^>]*?(?:/>|>.*?</attr>)', m.group(2), flags=re.S):
        n = re.search(r'name="([^"]+)"', a).group(1)
        undeclared = a.rstrip().endswith("/>") and "format=" not in a and ":" not in n and n not in DECLARED
        if n not in seen and not undeclared: seen.add(n); parts.append(a)
    return m.group(1) + "".join(parts) + "\n    " + m.group(3)


def run_aapt(packages, res_dirs, ids):
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True); os.makedirs(gen, exist_ok=True)
    ids_dir = os.path.join(T, "res-ids", "values"); os.makedirs(ids_dir, exist_ok=True)
    with open(os.path.join(ids_dir, "ids.xml"), "w") as f:
        f.write("<resources>\n" + "".join(f'  <item type="id" name="{i}"/>\n' for i in sorted(ids)) + "</resources>\n")
    extra = sorted(set(packages + APP_PACKAGES) - {MAIN_PACKAGE})
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", FW, "-J", gen, "-F", os.path.join(T, "resources.ap_"),
           "--extra-packages", ":".join(extra), "-S", APP_RES]
    if os.path.isdir(ASSETS): cmd += ["-A", ASSETS]
    for d in res_dirs + [os.path.dirname(ids_dir)]: cmd += ["-S", d]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit("aapt failed:\n" + r.stderr[-20000:])
    add_newer_styleable_attrs(gen)
    for p in R2_PACKAGES:
        d = os.path.join(gen, *p.split("."))
        src = open(os.path.join(d, "R.java")).read()
        open(os.path.join(d, "R2.java"), "w").write(re.sub(r"\bclass R\b", "class R2", src, count=1))


# android: attrs newer than API 29 that the AARs' styleables hold (R.txt), with their ids (android.R.attr
# of API 35). aapt drops them; the AARs' classes read their index fields, so R gets them back.
NEWER_ATTRS = {"lStar": 0x01010647}


def add_newer_styleable_attrs(gen):
    wanted = set()
    for aar in glob.glob(os.path.join(T, "aars", "*.aar")):
        with zipfile.ZipFile(aar) as z:
            if "R.txt" in z.namelist():
                wanted.update(re.findall(r"int styleable (\w+)_android_(\w+) ", z.read("R.txt").decode()))
    wanted = {(s, a) for s, a in wanted if a in NEWER_ATTRS}
    for f in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        src = o = open(f).read()
        for name, attr in sorted(wanted):
            m = re.search(r"public static final int\[\] %s = \{([^}]*)\};" % name, src)
            if not m or re.search(r"int %s_android_%s = " % (name, attr), src): continue
            ids = [int(v, 16) for v in re.findall(r"0x[0-9a-f]+", m.group(1))]
            at = sum(1 for v in ids if v < NEWER_ATTRS[attr])
            ids.insert(at, NEWER_ATTRS[attr])
            src = src[:m.start(1)] + "\n            " + ", ".join("0x%08x" % v for v in ids) + "\n        " + src[m.end(1):]
            src = re.sub(r"(public static final int %s_\w+ = )(\d+);" % name,
                         lambda i: i.group(1) + str(int(i.group(2)) + (int(i.group(2)) >= at)) + ";", src)
            src = src.replace("public static final int[] %s = {" % name, "public static final int %s_android_%s = %d;\n"
                              "        public static final int[] %s = {" % (name, attr, at, name), 1)
        if src != o: open(f, "w").write(src)


def test_config():
    d = os.path.join(T, "test-classes", "com", "android", "tools"); os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={MANIFEST}\n"
                f"android_merged_assets={ASSETS}\n"
                f"android_resource_apk={os.path.join(T, 'resources.ap_')}\n"
                f"android_custom_package={MAIN_PACKAGE}\n")


JETIFY = {"android.support.v4.app.Fragment": "androidx.fragment.app.Fragment",
          "android.support.annotation.NonNull": "androidx.annotation.NonNull",
          "android.support.annotation.Nullable": "androidx.annotation.Nullable"}


def jetify_class(data):
    """Rewrites the class file's UTF8 constants named in JETIFY (also as internal names)."""
    names = dict(JETIFY)
    names.update({k.replace(".", "/"): v.replace(".", "/") for k, v in JETIFY.items()})
    out, i = bytearray(data[:10]), 10
    count = struct.unpack(">H", data[8:10])[0]
    k = 1
    while k < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack(">H", data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + n].decode("utf-8", "surrogatepass")
            for a, b in names.items(): text = text.replace(a, b)
            enc = text.encode("utf-8", "surrogatepass")
            out += bytes([1]) + struct.pack(">H", len(enc)) + enc
            i += 3 + n
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out += data[i:i + size]
            i += size
            if tag in (5, 6): k += 1
        k += 1
    return bytes(out + data[i:])


def jetify_fragmentargs():
    repo = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
    base = os.path.join(repo, "com/hannesdorfmann/fragmentargs/processor")
    src = os.path.join(base, "3.0.2", "processor-3.0.2.jar")
    dst_dir = os.path.join(base, "3.0.2-androidx")
    dst = os.path.join(dst_dir, "processor-3.0.2-androidx.jar")
    if os.path.exists(dst) and os.path.getmtime(dst) >= os.path.getmtime(__file__): return
    if not os.path.exists(src):
        subprocess.run(["mvn", "-q", "-B", "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:get",
                        "-Dartifact=com.hannesdorfmann.fragmentargs:processor:3.0.2", "-Dtransitive=false"], check=True)
    os.makedirs(dst_dir, exist_ok=True)
    with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dst, "w", zipfile.ZIP_DEFLATED) as zout:
        for e in zin.infolist():
            data = zin.read(e.filename)
            if e.filename.endswith(".class"): data = jetify_class(data)
            zout.writestr(e, data)
    open(os.path.join(dst_dir, "processor-3.0.2-androidx.pom"), "w").write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
        '<groupId>com.hannesdorfmann.fragmentargs</groupId><artifactId>processor</artifactId>'
        '<version>3.0.2-androidx</version><dependencies><dependency><groupId>com.hannesdorfmann.fragmentargs'
        '</groupId><artifactId>annotation</artifactId><version>3.0.2</version></dependency></dependencies></project>\n')


if __name__ == "__main__":
    jetify_fragmentargs()
    packages, res_dirs = unpack_aars()
    ids = fix_res(res_dirs, framework_attrs())
    for f in glob.glob(os.path.join(APP_RES, "*", "*.xml")):
        ids.update(re.findall(r'@\+?id/([\w.]+)', open(f, encoding="utf-8").read()))
    run_aapt(packages, res_dirs, ids)
    test_config()
