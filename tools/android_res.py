#!/usr/bin/env python3
"""Build step: unpacks the AARs that Maven copied to target/aars, puts their classes on the classpath,
compiles the app's and the libraries' resources with Debian's aapt into R classes and a resource APK,
and tells Robolectric where that APK and the manifest are.

Usage: android_res.py <project dir> <target dir>
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
base, target = sys.argv[1], sys.argv[2]
aars, unpacked = os.path.join(target, 'aars'), os.path.join(target, 'aar')
classes, gen = os.path.join(target, 'classes'), os.path.join(target, 'generated-sources', 'aapt')
manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')


def patch_values(text):
    # aapt1 wants ids declared as items, no macros, no formats on android: attrs, fractions as items.
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'<attr name="android:lStar"\s*/>', '', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    return text


def copy_res(src, dst):
    macros = {}
    for folder in os.listdir(src):
        if folder.startswith('values'):
            for name in os.listdir(os.path.join(src, folder)):
                text = open(os.path.join(src, folder, name), encoding='utf-8').read()
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    for folder in os.listdir(src):
        m = re.search(r'-v(\d+)(-|$)', folder)
        if m and int(m.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            path, out = os.path.join(src, folder, name), os.path.join(dst, folder, name)
            if not name.endswith('.xml'):
                shutil.copyfile(path, out)
                continue
            text = open(path, encoding='utf-8').read()
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda mm: macros[mm.group(1)], text)
            if folder.startswith('values'):
                text = patch_values(text)
            elif folder.startswith('layout'):
                text = text.replace('"@id/', '"@+id/')
            open(out, 'w', encoding='utf-8').write(text)


def unpack():
    res_dirs, packages = [], []
    for aar in sorted(os.listdir(aars)):
        if not aar.endswith('.aar'):
            continue
        name = aar[:-4]
        out = os.path.join(unpacked, name)
        stamp = os.path.join(out, '.done')
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(aars, aar)) as z:
                z.extractall(os.path.join(out, 'raw'))
            if os.path.isdir(os.path.join(out, 'raw', 'res')):
                copy_res(os.path.join(out, 'raw', 'res'), os.path.join(out, 'res'))
            open(stamp, 'w').close()
        raw = os.path.join(out, 'raw')
        jars = [os.path.join(raw, 'classes.jar')]
        if os.path.isdir(os.path.join(raw, 'libs')):
            jars += [os.path.join(raw, 'libs', j) for j in os.listdir(os.path.join(raw, 'libs'))]
        for jar in jars if not os.path.exists(os.path.join(classes, '.aar-classes-' + name)) else []:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes)
        open(os.path.join(classes, '.aar-classes-' + name), 'w').close()
        if os.path.isdir(os.path.join(out, 'res')):
            res_dirs.append(os.path.join(out, 'res'))
        pkg = re.search(r'package="([^"]+)"', open(os.path.join(raw, 'AndroidManifest.xml'), encoding='utf-8').read())
        if pkg and pkg.group(1) not in packages:
            packages.append(pkg.group(1))
    return res_dirs, packages


def inputs_stamp(extra):
    """Names, sizes and times of every input of the aapt step, so that an unchanged build skips it."""
    parts = [manifest, extra, open(__file__).read()]
    for top in [os.path.join(base, 'src', 'main', 'res'), os.path.join(base, 'src', 'main', 'assets')]:
        for root, _, files in os.walk(top):
            for f in sorted(files):
                st = os.stat(os.path.join(root, f))
                parts.append('%s %d %d' % (os.path.join(root, f), st.st_size, st.st_mtime_ns))
    st = os.stat(manifest)
    parts.append('%d %d' % (st.st_size, st.st_mtime_ns))
    return '\n'.join(parts)


def main():
    os.makedirs(classes, exist_ok=True)
    res_dirs, packages = unpack()
    apk = os.path.join(target, 'resources.ap_')
    stamp_file = os.path.join(target, 'aapt.stamp')
    stamp = inputs_stamp(' '.join(res_dirs))
    if not (os.path.exists(apk) and os.path.exists(stamp_file) and open(stamp_file).read() == stamp):
        aapt(res_dirs, packages, apk)
        open(stamp_file, 'w').write(stamp)
    test_classes = os.path.join(target, 'test-classes')
    for aar in os.listdir(os.path.join(target, 'test-aars')):
        if aar.endswith('.aar') and not os.path.exists(os.path.join(aars, aar)):
            with zipfile.ZipFile(os.path.join(target, 'test-aars', aar)) as z:
                z.extract('classes.jar', os.path.join(unpacked, 'test-' + aar[:-4]))
            with zipfile.ZipFile(os.path.join(unpacked, 'test-' + aar[:-4], 'classes.jar')) as z:
                z.extractall(test_classes)
    config = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as out:
        out.write('android_resource_apk=%s\nandroid_merged_manifest=%s\n' % (os.path.abspath(apk), os.path.abspath(manifest)))


def aapt(res_dirs, packages, apk):
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
           '-I', FRAMEWORK, '-J', gen, '-F', apk, '--extra-packages', ':'.join(packages)]
    app_res = os.path.join(base, 'src', 'main', 'res')
    for res in [app_res] + res_dirs:
        if os.path.isdir(res):
            cmd += ['-S', res]
    subprocess.run(cmd, check=True)
    # aapt1 refuses asset names that are not ASCII (ShuangpinPlan/自然码.plist): the assets are zipped in here.
    assets = os.path.join(base, 'src', 'main', 'assets')
    with zipfile.ZipFile(apk, 'a', zipfile.ZIP_DEFLATED) as z:
        for root, _, files in os.walk(assets):
            for f in files:
                z.write(os.path.join(root, f), 'assets/' + os.path.relpath(os.path.join(root, f), assets))
    sources = []
    for root, _, files in os.walk(gen):
        for f in files:
            path = os.path.join(root, f)
            sources.append(path)
            # androidx.core reads ColorStateListItem_android_lStar on SDK 31+; aapt1 can't declare it.
            text = open(path, encoding='utf-8').read()
            m = re.search(r'public static (final )?int ColorStateListItem_lStar\s*=\s*(\d+);', text)
            if m and 'ColorStateListItem_android_lStar' not in text:
                text = text.replace(m.group(0), m.group(0) + '\n        public static %sint ColorStateListItem_android_lStar = %s;'
                                    % (m.group(1) or '', m.group(2)))
                open(path, 'w', encoding='utf-8').write(text)
    # The R classes are large and change only with the resources: compiled here, once, onto the classpath.
    subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '--release', '17', '-d', classes] + sources, check=True)


main()
