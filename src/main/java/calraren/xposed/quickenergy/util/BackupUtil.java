/*
 * Packs the module's config, data, record and id-map files into a zip and uploads it to a WebDAV
 * directory with the Sardine client, and reverses this on restore. Each public method builds a
 * fresh Sardine with the given credentials and works under url plus a decoded directory path. Each
 * returns a boolean, catching IOException instead of throwing it. Backup and restore both read the
 * zip base name from the backup-name file and fall back to a decoded default when that file is
 * empty.
 */
package calraren.xposed.quickenergy.util;

import android.text.TextUtils;
import android.util.Log;

import com.github.sardine.Sardine;
import com.github.sardine.impl.SardineImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BackupUtil {
  /**
   * Character table shared by every decode call in this class.
   */
  private static short[] encoded= {2341,2348,2306,2367,2364,2366,2358,2344,2349,2306,2361,2356,2351,2418,5126,5202,5185,5208,257,258,256,264,278,275,7205,7200,7205,4941,4942,4940,4932,4954,4959,4987,4928,4984,4938,4941,4971,4942,4953,4885,4879,6575,6540,6542,6534,6552,6557,6560,6540,6531,6540,6538,6536,6559,-10058,-10049,-10095,-10068,-10065,-10067,-10075,-10053,-10050,-10095,-10070,-10073,-10052,-10015,-3950,-3941,-3915,-3960,-3957,-3959,-3967,-3937,-3942,-3915,-3954,-3965,-3944,-3899,-6754,-6755,-6753,-6761,-6775,-6772,-5397,-5441,-5460,-5451};
  public static boolean backup(String url, String username, String password) {
    // Remote paths are built by plain concatenation of url, dir, name and suffix, with no
    // separator added between them.
    String dir =decode(0,14,2397);
    String zip =decode(14,18,5160);
    Sardine sardine = new SardineImpl();
    sardine.setCredentials(username, password);
    File f1 = FileUtil.getConfigFile();
    File f2 = FileUtil.getDataFile();
    File f3 = FileUtil.getRecordFile();
    File f4 = FileUtil.getIdMapFile();
    File[] fs;
    // Extra files are zipped only when the setting is on, and each extra file follows its base
    // file in the list.
    if (FarmConfig.isExtraFilesEnabled()) {
      File f5 = FileUtil.getExtraDataFile();
      File f6 = FileUtil.getExtraRecordFile();
      File f7 = FileUtil.getExtraIdMapFile();
      fs = new File[]{f1, f2, f5, f3, f6, f4, f7};
    } else {
      fs = new File[]{f1, f2, f3, f4};
    }
    try {
      //压缩配置文件
      String fname = FileUtil.readFromFile(FileUtil.getBackupNameFile());
      if (TextUtils.isEmpty(fname)) fname = decode(18,24,355);
      ZipUtil.zipFiles(fs, FileUtil.getMainDirectoryFile(fname + zip));
      // The remote directory is created on the first backup if it is absent.
      if(!sardine.exists(url+dir)) {
        //创建备份容器
        sardine.createDirectory(url+dir);
      }
      //如果压缩文件生成
      File zipFile =  new File(FileUtil.getMainDirectory(), fname+ zip);
      if (zipFile.exists()) {
        //上传
        sardine.put(url+dir+ fname+ zip, zipFile,decode(24,27,7183));
        //删除压缩包
        zipFile.delete();
        return true;
      }
    } catch (IOException e) {
      Log.d(decode(43,56,6637), decode(27,43,4911) + e.getMessage());
      e.printStackTrace();
    }
    return false;
  }

  /**
   * Acts as a credential check: it succeeds when the remote directory already exists or can be
   * created.
   */
  public static boolean prepareBackup(String url, String username, String password) {
    String dir = decode(56,70,-10034);
    Sardine sardine = new SardineImpl();
    sardine.setCredentials(username, password);
    try {
      if(!sardine.exists(url+dir)) {
        //创建备份容器
        sardine.createDirectory(url + dir);
      }
      return true;
    } catch (IOException e) {
      e.printStackTrace();
    }
    return false;
  }

  public static boolean restore(String url, String username, String password) {
    String dir = decode(70,84,-3862);
    Sardine sardine = new SardineImpl();
    sardine.setCredentials(username, password);
    File f1 = FileUtil.getConfigFile();
    File f2 = FileUtil.getDataFile();
    File f3 = FileUtil.getExtraDataFile();
    File f4 = FileUtil.getRecordFile();
    File f5 = FileUtil.getExtraRecordFile();
    File f6 = FileUtil.getIdMapFile();
    File f7 = FileUtil.getExtraIdMapFile();
    String fname = FileUtil.readFromFile(FileUtil.getBackupNameFile());
    if (TextUtils.isEmpty(fname)){
      fname = decode(84,90,-6660);
    }
    String zip = decode(90,94,-5435);
    File zipFile = FileUtil.getMainDirectoryFile(fname+ zip);
    File[] files = {f1, f2, f3, f4, f5, f6, f7};
    try {
      //如果远程目录不存在
      if (!sardine.exists(url + dir)) return false;
      //下载压缩包
      try (InputStream in = sardine.get(url+dir+fname+ zip);
           //输出文件流
           OutputStream fs = new FileOutputStream(zipFile)) {
        //建立缓存
        byte[] buf = new byte[1024];
        int length = 0;
        //写入到zip文件
        while ((length = in.read(buf)) > 0) {
          fs.write(buf, 0, length);
          fs.flush();
        }
      }

      //重置文件
      for (File f : files) {
        if (f.exists()) f.delete();
        try {
          f.createNewFile();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }

      //解压缩
      ZipUtil.unzip(zipFile.getPath(), FileUtil.getMainDirectory().getPath());
      //删除压缩包
      zipFile.delete();
      return true;
    } catch (IOException e) {
      e.printStackTrace();
    }
    return false;
  }
  /**
   * Same slice-and-XOR scheme as in BackupActivity, with len used as an end index into this
   * class's table.
   */
  private static String decode(int off, int len, int xor) {
    char[] chars = new char[len - off];
    for (int i = 0; i < len - off; i++)
      chars[i] = (char) (encoded[off + i] ^ xor);
    return new String(chars);
  }
}
