# Packages the app's resources with Debian's aapt (API 29) for Robolectric; run by Maven (pom.xml) from the root.
# 1. unpacks each AAR of target/aars: classes onto target/classes, res/ (filtered for aapt 1) and assets under target/
# 2. aapt builds target/app.apk from a copy of src/main/res whose values/public.xml pins each id of the committed R
#    classes (anim and attr swapped) and whose values/ids.xml declares their ids
# 3. swaps type ids 0x01 and 0x03 back in the apk, so that anim is 0x7f01 and attr 0x7f03 as the committed R says
# 4. writes each library's R class (from its R.txt names) with the ids of the built table
import glob, os, re, shutil, struct, subprocess, sys, zipfile

T = "target"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
KEEP_R = {"com.galvino.letstalk", "androidx.recyclerview"}  # their committed R classes are the R
COMMITTED_R = ["src/main/java/com/galvino/letstalk/R.java", "src/main/java/androidx/recyclerview/R.java"]


def pin():
    shutil.copytree("src/main/res", T + "/res")
    public, ids, kind = [], [], None
    for path in COMMITTED_R:
        for line in open(path):
            m = re.search(r"static final class (\w+)", line)
            kind = m.group(1) if m else kind
            m = re.search(r"public static int (\w+) = (\d+);", line)
            if m and kind != "styleable":
                name = m.group(1).replace("_", ".") if kind == "style" else m.group(1)
                public.append('<public type="%s" name="%s" id="0x%08x"/>' % (kind, name, swap(int(m.group(2)))))
                if kind == "id" and path == COMMITTED_R[0]:
                    ids.append('<item type="id" name="%s"/>' % name)
    for name, lines in (("public", public), ("ids", ids)):
        open(T + "/res/values/%s.xml" % name, "w").write("<resources>\n%s\n</resources>\n" % "\n".join(lines))


def unpack():
    libs = []
    for aar in sorted(glob.glob(T + "/aars/*.aar")):
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            for n in z.namelist():
                if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                    jar = T + "/jars/" + name + "-" + os.path.basename(n)
                    os.makedirs(T + "/jars", exist_ok=True)
                    open(jar, "wb").write(z.read(n))
                    zipfile.ZipFile(jar).extractall(T + "/classes")
                elif n.startswith("assets/") and not n.endswith("/"):
                    z.extract(n, T)
            pkg = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1)
            rtxt = z.read("R.txt").decode() if "R.txt" in z.namelist() else ""
            res = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
            dst = T + "/libres/" + name
            for n in res:
                folder = n.split("/")[1]
                if re.search(r"-v(3[1-9])\b", folder):
                    continue  # API 31+ resources name colours that API 29 lacks
                data = z.read(n)
                if n.endswith(".xml"):
                    data = filter_xml(folder, data.decode()).encode()
                os.makedirs(os.path.dirname(dst + "/" + n), exist_ok=True)
                open(dst + "/" + n, "wb").write(data)
        libs.append((name, pkg, rtxt, dst + "/res" if res else None))
    return libs


def filter_xml(folder, s):
    s = re.sub(r"<id name=", '<item type="id" name=', s)
    s = re.sub(r'<attr format="[^"]*" name="android:(\w+)"', r'<attr name="android:\1"', s)
    s = re.sub(r'<attr name="android:(\w+)" format="[^"]*"', r'<attr name="android:\1"', s)
    s = s.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    s = s.replace('android:lStar=', 'app:android_lStar=')
    if 'app:android_lStar=' in s and 'xmlns:app=' not in s:
        s = re.sub(r"(<selector|<item)\b", r'\1 xmlns:app="http://schemas.android.com/apk/res-auto"', s, count=1)
    s = re.sub(r'<dimen name="(\w+)">(-?[\d.]+%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', s)
    if folder.startswith("layout"):
        s = s.replace('="@id/', '="@+id/')
    return s


def order(lib):  # first -S wins: the most specific libraries first, core last
    n = lib[0]
    rank = ["material", "ccp", "constraintlayout", "picasso", "play-services", "appcompat", "core-1"]
    return next((i for i, r in enumerate(rank) if n.startswith(r)), 5.5)


def swap(i):
    t = (i >> 16) & 0xFF
    return (i & 0xFF00FFFF) | ({1: 3, 3: 1}[t] << 16) if i >> 24 == 0x7F and t in (1, 3) else i


def swap_value(b, off):  # a Res_value: size(2) res0(1) type(1) data(4)
    if b[off + 3] in (1, 2, 7, 8):
        struct.pack_into("<I", b, off + 4, swap(struct.unpack_from("<I", b, off + 4)[0]))


def swap_arsc(b):
    _, hsize, _ = struct.unpack_from("<HHI", b, 0)
    off = hsize
    while off < len(b):
        typ, hs, size = struct.unpack_from("<HHI", b, off)
        if typ == 0x0200:
            type_strings = struct.unpack_from("<I", b, off + 268)[0]
            sp = off + type_strings
            idx = sp + struct.unpack_from("<H", b, sp + 2)[0]
            a, c = struct.unpack_from("<I", b, idx)[0], struct.unpack_from("<I", b, idx + 8)[0]
            struct.pack_into("<I", b, idx, c)
            struct.pack_into("<I", b, idx + 8, a)
            p = off + hs
            while p < off + size:
                ct, chs, csize = struct.unpack_from("<HHI", b, p)
                if ct in (0x0201, 0x0202) and b[p + 8] in (1, 3):
                    b[p + 8] = 4 - b[p + 8]
                if ct == 0x0201:
                    count, start = struct.unpack_from("<II", b, p + 12)
                    for k in range(count):
                        eo = struct.unpack_from("<I", b, p + chs + 4 * k)[0]
                        if eo == 0xFFFFFFFF:
                            continue
                        e = p + start + eo
                        esize, flags = struct.unpack_from("<HH", b, e)
                        if flags & 1:
                            struct.pack_into("<I", b, e + 8, swap(struct.unpack_from("<I", b, e + 8)[0]))
                            n = struct.unpack_from("<I", b, e + 12)[0]
                            for m in range(n):
                                q = e + esize + 12 * m
                                struct.pack_into("<I", b, q, swap(struct.unpack_from("<I", b, q)[0]))
                                swap_value(b, q + 4)
                        else:
                            swap_value(b, e + esize)
                p += csize
        off += size
    return b


def swap_xml(b):
    off = struct.unpack_from("<H", b, 2)[0]
    while off < len(b):
        typ, hs, size = struct.unpack_from("<HHI", b, off)
        if typ == 0x0180:
            for q in range(off + hs, off + size, 4):
                struct.pack_into("<I", b, q, swap(struct.unpack_from("<I", b, q)[0]))
        elif typ == 0x0102:
            ext = off + hs
            start, asize, count = struct.unpack_from("<HHH", b, ext + 8)
            for k in range(count):
                swap_value(b, ext + start + asize * k + 12)
        elif typ == 0x0104:
            swap_value(b, off + hs + 4)
        off += size
    return b


def swap_apk(src, dst):
    with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dst, "w") as zout:
        for info in zin.infolist():
            data = bytearray(zin.read(info))
            if info.filename == "resources.arsc":
                data = swap_arsc(data)
            elif info.filename.endswith(".xml") and data[:2] == b"\x03\x00":
                data = swap_xml(data)
            zout.writestr(info, bytes(data))


def write_r(libs):
    ids, arrays = {}, {}
    for line in open(T + "/sym/R.txt"):
        m = re.match(r"int(\[\])? (\w+) (\w+) (.*)", line.strip())
        if m.group(1):
            arrays[m.group(3)] = m.group(4)
        elif m.group(2) == "styleable":
            ids[("styleable", m.group(3))] = m.group(4)
        else:
            ids[(m.group(2), m.group(3))] = "0x%08x" % swap(int(m.group(4), 16))
    for k, v in arrays.items():
        arrays[k] = re.sub(r"0x[0-9a-f]{8}", lambda m: "0x%08x" % swap(int(m.group(0), 16)), v)
    classes = {}
    for _, pkg, rtxt, _ in libs:
        for line in rtxt.splitlines():
            m = re.match(r"int(\[\])? (\w+) (\w+)", line)
            if m and pkg not in KEEP_R:
                v = ("new int[] " + arrays.get(m.group(3), "{ }")) if m.group(1) else ids.get((m.group(2), m.group(3)), "0")
                classes.setdefault(pkg, {}).setdefault(m.group(2), {})[m.group(3)] = (m.group(1) or "", v)
    for pkg, types in classes.items():
        out = "package %s;\n\npublic final class R {\n" % pkg
        for t, fields in sorted(types.items()):
            out += "  public static final class %s {\n" % t
            out += "".join("    public static int%s %s = %s;\n" % (a, n, v) for n, (a, v) in sorted(fields.items()))
            out += "  }\n"
        path = T + "/generated-sources/libr/" + pkg.replace(".", "/") + "/R.java"
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, "w").write(out + "}\n")


def main():
    stamp = T + "/app.apk"
    inputs = glob.glob("src/main/res/**", recursive=True) + COMMITTED_R + ["src/main/AndroidManifest.xml", "pom.xml", __file__]
    if os.path.exists(stamp) and all(os.path.getmtime(f) <= os.path.getmtime(stamp) for f in inputs):
        return
    for d in ("res", "libres", "sym", "gen", "generated-sources/libr", "assets"):
        shutil.rmtree(T + "/" + d, ignore_errors=True)
    pin()
    libs = unpack()
    os.makedirs(T + "/sym", exist_ok=True)
    os.makedirs(T + "/gen", exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id", "-M", "src/main/AndroidManifest.xml",
           "-I", FRAMEWORK, "-S", T + "/res"]
    for lib in sorted((l for l in libs if l[3]), key=order):
        cmd += ["-S", lib[3]]
    if os.path.isdir(T + "/assets"):
        cmd += ["-A", T + "/assets"]
    cmd += ["-J", T + "/gen", "-F", T + "/app-unswapped.apk", "--output-text-symbols", T + "/sym"]
    if subprocess.call(cmd):
        sys.exit(1)
    swap_apk(T + "/app-unswapped.apk", stamp)
    write_r(libs)


main()
