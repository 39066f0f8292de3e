/*
 * Tests two jobs of FilePathResolver: turning a file URI or an external storage document URI into
 * a file path, and reading vCards into name and mobile number lines. The document case resolves
 * only after a provider with the external storage authority and the documents provider intent
 * filter is registered with Robolectric's package manager.
 */
package calraren.xposed.quickenergy.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;

import calraren.xposed.quickenergy.AppTestRunner;

@RunWith(AppTestRunner.class)
public class FilePathResolverTest {

    @Test
    public void fileAndExternalStorageDocumentUrisGiveTheirPaths() {
        Context context = RuntimeEnvironment.getApplication();
        // A file URI gives back its path unchanged.
        assertEquals("/sdcard/Download/a.txt",
                FilePathResolver.getPath(context, Uri.fromFile(new File("/sdcard/Download/a.txt"))));

        // the documents provider that the system holds for external storage
        String authority = "com.android.externalstorage.documents";
        ProviderInfo provider = new ProviderInfo();
        provider.authority = authority;
        provider.packageName = "com.android.externalstorage";
        provider.name = "ExternalStorageProvider";
        provider.exported = true;
        // Registering the provider and its intent filter lets the document URI's authority be
        // recognised as a documents provider.
        shadowOf(context.getPackageManager()).addOrUpdateProvider(provider);
        shadowOf(context.getPackageManager()).addIntentFilterForProvider(
                new ComponentName(provider.packageName, provider.name),
                new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        // The document id is a volume prefix and a relative path; the expected result joins that
        // relative path to the external storage directory.
        Uri document = DocumentsContract.buildDocumentUri(authority, "primary:Download/b.txt");
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Download/b.txt").getPath(),
                FilePathResolver.getPath(context, document));
    }

    @Test
    public void contactsAreReadFromVCardsWithMobileNumbersOnceEach() {
        // Four cards: a mobile number with spaces, a home number only, a version 2.1 card, and a
        // duplicate of the first.
        String vcards = "BEGIN:VCARD\r\nVERSION:3.0\r\nFN:Alice\r\nTEL;CELL:138 0000 0001\r\nEND:VCARD\r\n"
                + "BEGIN:VCARD\r\nVERSION:3.0\r\nFN:Bob\r\nTEL;HOME:010-1234567\r\nEND:VCARD\r\n"
                + "BEGIN:VCARD\r\nVERSION:2.1\r\nN:;Carol;;;\r\nFN:Carol\r\nTEL;CELL:13900000002\r\nEND:VCARD\r\n"
                + "BEGIN:VCARD\r\nVERSION:3.0\r\nFN:Alice\r\nTEL;CELL:138 0000 0001\r\nEND:VCARD\r\n";
        String result = FilePathResolver.parseContacts(new ByteArrayInputStream(vcards.getBytes(StandardCharsets.UTF_8)));
        // Spaces are stripped from the number, the home-only card and the duplicate are dropped,
        // and each kept contact is one name:number line ending in a newline.
        assertEquals("Alice:13800000001\nCarol:13900000002\n", result);
    }
}
