/*
 * Persists strings, Serializable objects and byte arrays as files under one directory, all
 * funnelled through the private write and read so every kind shares one file layout and one expiry
 * check. The stored kind is not recorded, so the getter a caller picks decides how the bytes are
 * decoded. get hands out one instance per absolute path string, and because write, read, remove
 * and clear synchronize on that instance, file operations through it run one at a time.
 */
package com.example.cx.psofficialvisitor.core;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * 本地磁盘缓存：每个 key 存为应用缓存目录 ACache/ 下的一个文件（文件名为 key 的 MD5），
 * 可设置保存时长（秒），过期后读取返回 null 并删除该文件。
 * 文件格式：8 字节过期时刻（毫秒，0 表示永不过期）+ 数据。
 */
public class ACache {

    /**
     * Durations in seconds, the unit of saveTime; TIME_DAY works out to 86400.
     */
    public static final int TIME_HOUR = 60 * 60;
    public static final int TIME_DAY = TIME_HOUR * 24;

    private static final String CACHE_DIR_NAME = "ACache";
    private static final Map<String, ACache> INSTANCES = new HashMap<>();

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        // Failing here keeps get from caching an instance whose directory could not be made.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new RuntimeException("can't make dirs in " + cacheDir.getAbsolutePath());
        }
    }

    public static ACache get(Context ctx) {
        return get(new File(ctx.getCacheDir(), CACHE_DIR_NAME));
    }

    public static ACache get(File cacheDir) {
        synchronized (INSTANCES) {
            String path = cacheDir.getAbsolutePath();
            ACache cache = INSTANCES.get(path);
            if (cache == null) {
                cache = new ACache(cacheDir);
                INSTANCES.put(path, cache);
            }
            return cache;
        }
    }

    // ---------------- String ----------------

    public void put(String key, String value) {
        put(key, value, -1);
    }

    public void put(String key, String value, int saveTime) {
        // Null deletes the key rather than storing anything, so a later getter returns null either
        // way.
        if (value == null) {
            remove(key);
            return;
        }
        write(key, value.getBytes(StandardCharsets.UTF_8), saveTime);
    }

    public String getAsString(String key) {
        byte[] data = read(key);
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    // ---------------- Serializable ----------------

    public void put(String key, Serializable value) {
        put(key, value, -1);
    }

    public void put(String key, Serializable value, int saveTime) {
        if (value == null) {
            remove(key);
            return;
        }
        // Serialized fully in memory first, so a value that fails to serialize throws before any
        // file is touched and the old entry survives.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new IllegalArgumentException("can't serialize the value of " + key, e);
        }
        write(key, bytes.toByteArray(), saveTime);
    }

    public Object getAsObject(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // 数据已损坏或类已变化，当作没有缓存
            remove(key);
            // Bytes stored by the String overload can never start with the object-stream header,
            // so reading a string key as an object also deletes it.
            return null;
        }
    }

    // ---------------- byte[] ----------------

    public void put(String key, byte[] value) {
        put(key, value, -1);
    }

    public void put(String key, byte[] value, int saveTime) {
        if (value == null) {
            remove(key);
            return;
        }
        write(key, value, saveTime);
    }

    public byte[] getAsBinary(String key) {
        return read(key);
    }

    // ---------------- common ----------------

    public synchronized boolean remove(String key) {
        File file = fileOf(key);
        // True also when no file existed, so false means only that an existing file could not be
        // deleted.
        return !file.exists() || file.delete();
    }

    public synchronized void clear() {
        // Deletes each entry, including leftover .tmp files, while keeping the directory; null
        // from listFiles (missing directory or I/O error) deletes nothing.
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                //noinspection ResultOfMethodCallIgnored
                f.delete();
            }
        }
    }

    /**
     * 保存数据；saveTime 为保存时长（秒），小于等于 0 表示不过期
     */
    private synchronized void write(String key, byte[] data, int saveTime) {
        // saveTime is in seconds: 3600 at a clock of 1,000,000 ms gives a deadline of 4,600,000;
        // 1000L keeps the product in long, so no int value of saveTime can overflow.
        long deadline = saveTime > 0 ? System.currentTimeMillis() + saveTime * 1000L : 0L;
        if (!cacheDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            cacheDir.mkdirs();
        }
        File file = fileOf(key);
        // Data goes to a sibling .tmp file first and is then renamed onto the target, so a failed
        // write deletes only the partial temp file and leaves the previous entry readable.
        File tmp = new File(cacheDir, file.getName() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(tmp))) {
            out.writeLong(deadline);
            out.write(data);
        } catch (IOException e) {
            //noinspection ResultOfMethodCallIgnored
            tmp.delete();
            throw new RuntimeException("can't write cache " + key, e);
        }
        // renameTo is platform-dependent and may refuse to replace an existing file, so the old
        // entry is deleted and the rename tried once more; if that also fails, the key has lost
        // its old value and the temp file stays behind.
        if (!tmp.renameTo(file)) {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
            if (!tmp.renameTo(file)) {
                throw new RuntimeException("can't write cache " + key);
            }
        }
    }

    /**
     * 读取未过期的数据，不存在或已过期返回 null
     */
    private synchronized byte[] read(String key) {
        File file = fileOf(key);
        if (!file.exists() || file.length() < 8) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            long deadline = in.readLong();
            // A deadline of 0 never expires; otherwise an entry still reads at exactly its
            // deadline millisecond and expires just after.
            if (deadline != 0L && System.currentTimeMillis() > deadline) {
                in.close();
                //noinspection ResultOfMethodCallIgnored
                file.delete();
                return null;
            }
            byte[] data = new byte[(int) (file.length() - 8)];
            in.readFully(data);
            return data;
        } catch (IOException e) {
            // I/O failures read as a miss but, unlike expiry or an undecodable object, leave the
            // file on disk.
            return null;
        }
    }

    private File fileOf(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking turns the signed byte into 0..255 so %02x prints two hex digits: byte -1
                // becomes ff and 10 becomes 0a, giving a 32-character name.
                name.append(String.format("%02x", b & 0xff));
            }
            return new File(cacheDir, name.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
