/*
 * Drives BackupActivity under Robolectric against a real WebDAV server, started once per class as
 * an rclone process on a free loopback port with a fixed user and password. Before each test the
 * server folder is emptied, the config file is reset to hold only the server URL, and a fresh
 * activity is built. Tests click buttons, wait for the toast from the screen's worker thread and
 * for that thread to end, then check the config file, the app folder and the zip on the server.
 */
package calraren.xposed.quickenergy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;
import java.util.zip.ZipFile;

import calraren.xposed.quickenergy.AppTestRunner;
import calraren.xposed.quickenergy.R;
import calraren.xposed.quickenergy.util.FarmConfig;
import calraren.xposed.quickenergy.util.FileUtil;

/** The backup screen against a WebDAV server that rclone serves on loopback. */
@RunWith(AppTestRunner.class)
public class BackupActivityTest {
    private static Process server;
    private static int port;
    private static Path root;
    private BackupActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        // Binding port 0 lets the system pick a free port; the socket is closed again so rclone
        // can take it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        root = Files.createTempDirectory("dav");
        // Output is discarded so a full pipe cannot stall the server process.
        server = new ProcessBuilder("rclone", "serve", "webdav", root.toString(),
                "--addr", "127.0.0.1:" + port, "--user", "me", "--pass", "secret")
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD)
                .start();
        // Polls every 100 ms for up to 20 seconds until a connection succeeds, rethrowing the last
        // failure once time runs out.
        for (long end = System.currentTimeMillis() + 20000; ; Thread.sleep(100)) {
            try (Socket s = new Socket("127.0.0.1", port)) {
                return;
            } catch (Exception e) {
                if (System.currentTimeMillis() > end) throw e;
            }
        }
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Before
    public void emptyServerAndOpen() throws Exception {
        try (Stream<Path> files = Files.walk(root)) {
            // Reverse order visits children before their folders, so each folder is empty when
            // deleted; root itself is kept for the server.
            files.sorted(Collections.reverseOrder()).filter(p -> !p.equals(root)).forEach(p -> p.toFile().delete());
        }
        // An empty account leaves only davUrl, so each test starts without a saved account.
        writeConfig("");
        activity = Robolectric.buildActivity(BackupActivity.class).setup().get();
    }

    private static void writeConfig(String account) {
        // account is spliced into the object text, so it must be empty or start with a comma
        // followed by more key-value pairs.
        FileUtil.writeToFile("{\"davUrl\":\"http://127.0.0.1:" + port + "/\"" + account + "}", FileUtil.getConfigFile());
        // Makes FarmConfig drop its cached JSON and lists and read this file on next use.
        FarmConfig.shouldReload = true;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        Dialogs.idle();
    }

    /** Waits for the toast that the screen's worker thread shows and for that thread to end; returns the text. */
    static String awaitToast(int before) throws Exception {
        // Loops until the toast count moves past before, failing with no toast after 30 seconds.
        for (long end = System.currentTimeMillis() + 30000; ShadowToast.shownToastCount() == before; Thread.sleep(50)) {
            assertTrue("no toast", System.currentTimeMillis() < end);
            Dialogs.idle();
        }
        Dialogs.idle();
        // Any thread whose stack mentions a BackupActivity method is taken as the worker and
        // joined for up to 5 seconds, so checks on files and config run only after it stops
        // writing.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (Arrays.toString(thread.getStackTrace()).contains(BackupActivity.class.getName() + ".")) {
                thread.join(5000);
                assertFalse("worker thread still runs", thread.isAlive());
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private String saveAccount(String user, String password) throws Exception {
        click(R.id.btn_save);
        activity.dialog.userNameEdit.setText(user);
        activity.dialog.passwordEdit.setText(password);
        int before = ShadowToast.shownToastCount();
        activity.dialog.findViewById(R.id.backupSave).performClick();
        // A toast shown during the click, such as an immediate refusal, is returned at once;
        // otherwise the toast is awaited from the worker thread.
        return ShadowToast.shownToastCount() > before ? ShadowToast.getTextOfLatestToast() : awaitToast(before);
    }

    private static String configText() {
        return FileUtil.readFromFile(FileUtil.getConfigFile());
    }

    private static Path backedUpZip() throws Exception {
        try (Stream<Path> files = Files.walk(root)) {
            // Takes the first zip found anywhere under the server folder; get throws when there is
            // none.
            return files.filter(p -> p.toString().endsWith(".zip")).findFirst().get();
        }
    }

    static Set<String> backedUpNames() throws Exception {
        Set<String> names = new TreeSet<>();
        try (ZipFile zipFile = new ZipFile(backedUpZip().toFile())) {
            zipFile.stream().forEach(e -> names.add(e.getName()));
        }
        return names;
    }

    static void writeAppFiles() {
        // The account matches the server's credentials, and option1 is set so restore can be
        // checked against a changed copy.
        writeConfig(",\"davUser\":\"me\",\"davPassword\":\"secret\",\"option1\":true");
        FileUtil.writeToFile("{}", FileUtil.getDataFile());
        FileUtil.writeToFile("{}", FileUtil.getRecordFile());
        // The id map gets one entry so a failed restore can be told apart from an emptied file.
        FileUtil.writeToFile("{\"2088001\":\"Alice\"}", FileUtil.getIdMapFile());
    }

    private void backup() throws Exception {
        int before = ShadowToast.shownToastCount();
        click(R.id.btn_backup);
        awaitToast(before);
    }

    @Test
    public void accountWithEmptyFieldsIsRefused() throws Exception {
        // Empty fields get a toast, nothing is stored and the dialog stays open.
        String refusal = saveAccount("", "");
        assertNotNull(refusal);
        assertFalse(configText().contains("davUser"));
        assertTrue(activity.dialog.isShowing());
    }

    @Test
    public void accountIsCheckedAgainstTheServerBeforeItIsSaved() throws Exception {
        // A wrong password must store nothing and create nothing on the server.
        String failure = saveAccount("me", "wrong");
        assertFalse(configText().contains("davUser"));
        assertEquals(0, root.toFile().list().length);

        String saved = saveAccount("me", "secret");
        assertNotEquals(failure, saved);
        JSONObject config = new JSONObject(configText());
        assertEquals("me", config.getString("davUser"));
        assertEquals("secret", config.getString("davPassword"));
        // A good account leaves a folder on the server, and its toast differs from the failure's.
        assertTrue(root.toFile().listFiles()[0].isDirectory());
        assertFalse(activity.dialog.isShowing());
    }

    @Test
    public void backupWithoutAccountIsRefused() {
        int before = ShadowToast.shownToastCount();
        click(R.id.btn_backup);
        // Without a stored account the refusal toast appears during the click itself, and nothing
        // is uploaded.
        assertEquals(before + 1, ShadowToast.shownToastCount());
        assertEquals(0, root.toFile().list().length);
    }

    @Test
    public void backupUploadsTheAppFilesAsOneZip() throws Exception {
        writeAppFiles();
        backup();
        // Only the four files written by writeAppFiles exist, so those are exactly the expected
        // entries.
        assertEquals(new TreeSet<>(Set.of("config.json", "data.json", "record.json", "friendIdMap.json")),
                backedUpNames());
        // The zip made for upload must not be left behind in the app folder.
        assertFalse(FileUtil.getMainDirectory().toString(), Stream.of(FileUtil.getMainDirectory().list())
                .anyMatch(name -> name.endsWith(".zip")));
    }

    @Test
    public void restoreBringsTheBackedUpConfigBackAndRereadsIt() throws Exception {
        writeAppFiles();
        String backedUp = configText();
        backup();
        // Changes option1 both on disk and in memory, so only a real restore plus a re-read can
        // turn it back to true.
        FileUtil.writeToFile(backedUp.replace("\"option1\":true", "\"option1\":false"), FileUtil.getConfigFile());
        FarmConfig.setOption1(false);

        int before = ShadowToast.shownToastCount();
        click(R.id.btn_restore);
        awaitToast(before);
        assertEquals(backedUp, configText());
        assertTrue(FarmConfig.isOption1());
    }

    @Test
    public void failedRestoreLeavesTheAppFilesAsTheyWere() throws Exception {
        writeAppFiles();
        backup();
        Files.delete(backedUpZip()); // the zip is gone from the server
        // Restore now fails; the config and the id map must still match what was there before.
        String config = configText();

        int before = ShadowToast.shownToastCount();
        click(R.id.btn_restore);
        awaitToast(before);
        assertEquals(config, configText());
        assertEquals("{\"2088001\":\"Alice\"}", FileUtil.readFromFile(FileUtil.getIdMapFile()));
    }

    @Test
    public void helpViewOpensTheHelpPage() {
        // The help view must start a view intent that carries a URI.
        click(R.id.view_donate);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertNotNull(intent.getData());
    }
}
