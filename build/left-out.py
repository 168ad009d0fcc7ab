#!/usr/bin/env python3
"""Recomputes the "Not compiling yet" group of build/left-out.txt by building.

  python3 build/left-out.py          start the group anew, then build until the build passes
  python3 build/left-out.py --keep   keep the group as it is and only add to it

Each round builds offline (mvn -o compile) and moves every source file that the compilers report
an error in into the group, with the files that name a declaration of a left-out file (by import,
or by simple name in their package). The first rounds run without kapt, compiling the first
commit's generated twins in its place; the last ones run kapt. The other groups stay as they are.
The closure is wider than the compilers need, so the files it adds that were not in the group
before are then taken back: built in, and put back only where the compilers report an error.
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src/main/java")
LIST = os.path.join(ROOT, "build/left-out.txt")
MARK = "# Not compiling yet"
PAT = [re.compile(r"file://" + ROOT + r"/target/src-main/(\S+?\.kt):\d+:\d+"),
       re.compile(ROOT + r"/target/src-main/(\S+?\.java):(?:\d+: error|\[\d+,\d+\])"),
       re.compile(r"File being compiled: " + ROOT + r"/target/src-main/(\S+?\.kt)")]
STUB = re.compile(ROOT + r"/target/kaptStubs/compile/(\S+?)\.java:\d+: error")
# FragmentArgs' own errors, from the javac step that runs it over kapt's stubs (the step's other errors are the
# stubs' unresolved type-alias imports, which stop nothing)
FRAGMENT_ARGS = re.compile(ROOT + r"/target/kaptStubs/compile/(\S+?)\.java:\[\d+,\d+\] (?:The @|Don't know how|A field with|"
                           r"Can't write injector|Unable to write|Class \S+ is annotated|\S+ can only be used on fragments|The bundle key|The \S+ must)")
ELEMENT = re.compile(r"element \(CLASS\): ([\w.$]+)")


def sources():
    files = {}
    for dp, _, fns in os.walk(SRC):
        for fn in fns:
            if not fn.endswith((".kt", ".java")): continue
            p = os.path.join(dp, fn)
            s = open(p, encoding="utf-8", errors="replace").read()
            m = re.search(r"^\s*package\s+([\w.]+)", s, re.M)
            decls = set()
            if fn.endswith(".java"):
                decls.add(fn.split(".")[0])
                decls.update(re.findall(r"^(?:public |final |abstract )*(?:class|interface|enum|@interface)\s+(\w+)", s, re.M))
            else:
                decls.update(re.findall(r"^(?:[@\w().,\" ]+\s)?(?:class|interface|object|typealias)\s+(\w+)", s, re.M))
                decls.update(re.findall(r"^(?:[@\w().,\" ]+\s)?(?:fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?(\w+)", s, re.M))
            body = re.sub(r"^\s*(import|package)\s.*$", "", s, flags=re.M)
            files[os.path.relpath(p, SRC)] = dict(
                pkg=m.group(1) if m else "", decls=decls, idents=set(re.findall(r"\b[A-Za-z_]\w*\b", body)),
                imports=re.findall(r"^\s*import\s+(?:static\s+)?([\w.]+)", s, re.M))
    return files


def closure(files, out):
    """out plus every file that names a declaration only left-out files hold."""
    out = set(out)
    while True:
        present = {}
        for r, f in files.items():
            if r not in out:
                present.setdefault(f["pkg"], set()).update(f["decls"])
        fq, bypkg = set(), {}
        for r in out & files.keys():
            f = files[r]
            for d in f["decls"] - present.get(f["pkg"], set()):
                fq.add(f["pkg"] + "." + d); bypkg.setdefault(f["pkg"], set()).add(d)
        new = set()
        for r, f in files.items():
            if r in out: continue
            if any(i in fq or i.rsplit(".", 1)[0] in fq for i in f["imports"]) or \
                    any(n[:1].isupper() and n in f["idents"] for n in bypkg.get(f["pkg"], ())):
                new.add(r)
        if not new: return out
        out |= new


def read():
    head, sep, tail = open(LIST).read().partition(MARK)
    first, _, rest = tail.partition("\n")
    return head, sep + first, {l for l in rest.splitlines() if l.strip() and not l.startswith("#")}


def groups(head):
    """(the generated twins, the other fixed groups) of the list's head."""
    gen, other, in_gen = [], [], False
    for l in head.splitlines():
        if l.startswith("# Generated twins"): in_gen = True
        elif not l.strip(): in_gen = False
        elif not l.startswith("#"): (gen if in_gen else other).append(l)
    return gen, other


def write(head, sep, items, drop=(), to=LIST):
    head = "\n".join(l for l in head.splitlines() if l not in drop) + "\n"
    open(to, "w").write(head + sep + "\n" + "".join(i + "\n" for i in sorted(items)))


def errors(log, files):
    """The source files that the build log reports errors in, or that Hilt's traces name."""
    bad = {m.group(1) for line in log.splitlines() if line.startswith("[ERROR]") for p in PAT for m in p.finditer(line)}
    for st in set(STUB.findall(log)) | set(FRAGMENT_ARGS.findall(log)):
        pkg, cls = st.rsplit("/", 1)
        bad |= {r for r, f in files.items() if f["pkg"] == pkg.replace("/", ".") and cls in f["decls"]}
    for cls in set(ELEMENT.findall(log)):
        path = cls.split("$")[0].replace(".", "/")
        bad |= {path + ext for ext in (".kt", ".java") if path + ext in files}
    return bad


def triage(kapt):
    files = sources()
    if kapt:  # twins that failed in place of kapt's output are listed once, as twins
        head, sep, items = read()
        write(head, sep, items - set(groups(head)[0]))
    for rnd in range(1, 100):
        head, sep, items = read()
        gen, other = groups(head)
        flags = []
        if not kapt:  # the twins are compiled, from a copy of the list without them
            os.makedirs(os.path.join(ROOT, "target"), exist_ok=True)
            write(head, sep, items, drop=set(gen), to=os.path.join(ROOT, "target", "left-out.no-kapt.txt"))
            flags = ["-Dkapt.phase=none", "-Dleft.out=target/left-out.no-kapt.txt"]
        r = subprocess.run(["mvn", "-B", "-o", "compile"] + flags, cwd=ROOT,
                           capture_output=True, text=True, env=dict(os.environ, MAVEN_OPTS=""))
        log = r.stdout + r.stderr
        if "BUILD SUCCESS" in log:
            print(f"{'kapt' if kapt else 'no kapt'}, round {rnd}: the build passes", flush=True); return True
        bad = errors(log, files)
        fixed = set(other) | (set(gen) if kapt else set())
        new = bad - items - fixed
        print(f"{'kapt' if kapt else 'no kapt'}, round {rnd}: {len(bad)} files with errors, {len(new)} new", flush=True)
        if not new:
            open(os.path.join(ROOT, "target", "left-out.log"), "w").write(log)
            print("errors outside the sources that can be left out: see target/left-out.log"); return False
        known = {r: f for r, f in files.items() if not kapt or r not in gen}
        write(head, sep, closure(known, items | new | fixed) - fixed)


def take_back(cand):
    """Builds (kapt on) without the files of cand, putting back the ones with errors, until it passes."""
    files = sources()
    head, sep, items = read()
    write(head, sep, items - cand)
    for rnd in range(1, 20):
        r = subprocess.run(["mvn", "-B", "-o", "compile"], cwd=ROOT,
                           capture_output=True, text=True, env=dict(os.environ, MAVEN_OPTS=""))
        log = r.stdout + r.stderr
        head, sep, items = read()
        if "BUILD SUCCESS" in log:
            print(f"take back, round {rnd}: the build passes, {len(cand - items)} files taken back", flush=True)
            return True
        bad = errors(log, files)
        new = bad - items
        print(f"take back, round {rnd}: {len(bad)} files with errors, {len(new)} put back", flush=True)
        if not new:
            open(os.path.join(ROOT, "target", "left-out.log"), "w").write(log)
            print("errors outside the sources that can be left out: see target/left-out.log"); return False
        write(head, sep, items | new)
    return False


if __name__ == "__main__":
    before = read()[2]
    if "--keep" not in sys.argv:
        head, sep, _ = read()
        write(head, sep, set())
    ok = triage(kapt=False) and triage(kapt=True)
    sys.exit(0 if ok and take_back(read()[2] - before) else 1)
