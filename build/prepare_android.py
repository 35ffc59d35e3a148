#!/usr/bin/env python3
"""Build step run by Maven (generate-sources) after the AARs are copied into target/aar-files.

1. Puts each AAR's classes.jar and libs/*.jar on the class path (unzipped into target/classes);
   the classes of AARs still built against the old support library are jetified on the way.
2. Copies each AAR's res/, with the few edits that Debian's aapt 10 needs to read them.
3. Runs aapt over the app's res/ and the libraries' res/: R.java for the app and for every
   library package (target/generated-sources/r) and the binary resource apk Robolectric loads.
4. Writes com/android/tools/test_config.properties, which points Robolectric at that apk.
"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
AAR_FILES = os.path.join(TARGET, 'aar-files')
AARS = os.path.join(TARGET, 'aars')
CLASSES = os.path.join(TARGET, 'classes')
RES_COPY = os.path.join(TARGET, 'aar-res')
GEN = os.path.join(TARGET, 'generated-sources', 'r')
APK = os.path.join(TARGET, 'resources.ap_')
MAIN = os.path.join(BASE, 'src', 'main')
MANIFEST = os.path.join(MAIN, 'AndroidManifest.xml')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


# AARs compiled against the support library, and the AndroidX names of what they use (what the
# Android build's jetifier does).
JETIFY = ('refresh-layout-kernel-', 'refresh-footer-classics-', 'refresh-drawable-paint-', 'rxlifecycle-components-')
SUPPORT_TO_ANDROIDX = [
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
    ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
    ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
    ('android/support/v4/view/', 'androidx/core/view/'),
    ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
    ('android/support/v4/app/', 'androidx/fragment/app/'),
    ('android/support/v7/app/', 'androidx/appcompat/app/'),
]


def jetify(data):
    """Rewrites the support-library names in a class file's constant pool."""
    out = bytearray(data[:10])
    count = int.from_bytes(data[8:10], 'big')
    pos, i = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], 'big')
            text = data[pos + 3:pos + 3 + length]
            for old, new in SUPPORT_TO_ANDROIDX:
                text = text.replace(old.encode(), new.encode()).replace(
                    old.replace('/', '.').encode(), new.replace('/', '.').encode())
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            pos += 3 + length
        else:
            out += data[pos:pos + 1 + sizes[tag]]
            pos += 1 + sizes[tag]
        i += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])


def unpack_classes(aar):
    stamp = os.path.join(aar, '.classes-unpacked')
    if os.path.exists(stamp) and os.path.exists(CLASSES):
        return
    jars = [os.path.join(aar, 'classes.jar')]
    libs = os.path.join(aar, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    if n.endswith('.class') and os.path.basename(aar).startswith(JETIFY):
                        path = os.path.join(CLASSES, n)
                        os.makedirs(os.path.dirname(path), exist_ok=True)
                        open(path, 'wb').write(jetify(z.read(n)))
                    elif n.endswith('.class') or (not n.endswith('/') and not n.startswith('META-INF/')):
                        z.extract(n, CLASSES)
    open(stamp, 'w').close()


def fix_values(text, name):
    # 1. <id name="x"/> inside values files
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    # 4. constraintlayout: android: attrs in a declare-styleable carry no format
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', text)
    # 6. material's fraction dimen
    text = text.replace('<dimen name="m3_fab_corner_size">30%</dimen>',
                        '<item name="m3_fab_corner_size" type="dimen" format="fraction">30%</item>')
    # 7. core: lStar is an API 31 attribute
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    return text


def copy_res(aar, name):
    src = os.path.join(aar, 'res')
    if not os.path.isdir(src):
        return None
    dst = os.path.join(RES_COPY, name)
    if os.path.isdir(dst):
        shutil.rmtree(dst)
    os.makedirs(dst)
    macros = {}
    for d in os.listdir(src):
        if d.startswith('values'):
            for f in os.listdir(os.path.join(src, d)):
                t = open(os.path.join(src, d, f), encoding='utf-8').read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', t):
                    macros[m.group(1)] = m.group(2)
    for d in os.listdir(src):
        q = re.search(r'-v(\d+)', d)
        if q and int(q.group(1)) >= 31:  # 3. API 31+ folders
            continue
        os.makedirs(os.path.join(dst, d), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            s = os.path.join(src, d, f)
            t = os.path.join(dst, d, f)
            if not f.endswith('.xml'):
                shutil.copyfile(s, t)
                continue
            text = open(s, encoding='utf-8').read()
            if macros:  # 2. material's macros
                text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
                text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
            if d.startswith('values'):
                text = fix_values(text, name)
            elif d.startswith('layout'):
                text = text.replace('"@id/', '"@+id/')  # 5.
            open(t, 'w', encoding='utf-8').write(text)
    return dst


def manifest_package(aar):
    m = os.path.join(aar, 'AndroidManifest.xml')
    if not os.path.exists(m):
        return None
    found = re.search(r'package="([^"]+)"', open(m, encoding='utf-8').read())
    return found.group(1) if found else None


def main():
    os.makedirs(CLASSES, exist_ok=True)
    os.makedirs(GEN, exist_ok=True)
    res_dirs, packages = [], []
    for f in sorted(os.listdir(AAR_FILES)):
        out = os.path.join(AARS, f[:-len('.aar')])
        if f.endswith('.aar') and not os.path.isdir(out):
            with zipfile.ZipFile(os.path.join(AAR_FILES, f)) as z:
                z.extractall(out)
    for name in sorted(os.listdir(AARS)):
        aar = os.path.join(AARS, name)
        unpack_classes(aar)
        pkg = manifest_package(aar)
        res = copy_res(aar, name)
        if res and pkg and os.listdir(res):
            res_dirs.append(res)
            if pkg not in packages:
                packages.append(pkg)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id',
           '-M', MANIFEST, '-I', FRAMEWORK, '-J', GEN, '-F', APK]
    if os.path.isdir(os.path.join(MAIN, 'res')):
        cmd += ['-S', os.path.join(MAIN, 'res')]
    for r in res_dirs:
        cmd += ['-S', r]
    if os.path.isdir(os.path.join(MAIN, 'assets')):
        cmd += ['-A', os.path.join(MAIN, 'assets')]
    cmd += ['--extra-packages', ':'.join(packages)]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    # 7. core still reads ColorStateListItem_android_lStar
    core_r = os.path.join(GEN, 'androidx', 'core', 'R.java')
    if os.path.exists(core_r):
        text = open(core_r, encoding='utf-8').read()
        if 'ColorStateListItem_android_lStar' not in text:
            m = re.search(r'public static int ColorStateListItem_lStar\s*=\s*(\d+);', text)
            if m:
                text = text.replace(m.group(0), m.group(0) + '\n            public static int ColorStateListItem_android_lStar=%s;' % m.group(1))
                open(core_r, 'w', encoding='utf-8').write(text)
    conf = os.path.join(CLASSES, 'com', 'android', 'tools')
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.example.barrel_sake\n'
                % (APK, MANIFEST))


if __name__ == '__main__':
    main()
