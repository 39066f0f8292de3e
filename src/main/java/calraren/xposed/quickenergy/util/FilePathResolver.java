/*
 * Turns Android content URIs into file-system paths and extracts name and phone pairs from a text
 * stream of contact entries. getPath picks a strategy from the URI's authority or scheme: it
 * either rebuilds a path from the document id or asks the content resolver, through getDataColumn,
 * for a single column. parseContacts reads the stream with readLogicalLine, joins the logical
 * lines and runs three regular expressions over the result. Every literal string, including the
 * log tag and the patterns, comes from decode reading the shared encodedChars table.
 */
package calraren.xposed.quickenergy.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FilePathResolver {
    /**
     * Holds the characters of every string constant back to back. Each constant is a fixed slice
     * read with its own key, so inserting or removing values shifts every slice after it. It must
     * stay declared before TAG and the static block, because static initializers run in textual
     * order and those two call decode.
     */
    private static short[] encodedChars = new short[]{2423, 2416, 2418, 2428, 2427, 2319, 2403, 2422, 2420, 2407, 2417, 2333, 2409, 2375, 2409, 2395, 2332, 2333, 2414, 2409, 2374, 2409, 2406, 2409, 2375, 2409, 2395, 2331, 2408, 2335, 2314, 2332, 2416, 2427, 2417, 2319, 2403, 2422, 2420, 2407, 2417, 6805, 6813, 6889, 6909, 6905, 6289, 6295, 6302, 6302, 6376, 6396, 6392, 6885, 6889, 6891, 6824, 6887, 6888, 6882, 6900, 6889, 6895, 6882, 6824, 6902, 6900, 6889, 6896, 6895, 6882, 6883, 6900, 6901, 6824, 6882, 6889, 6897, 6888, 6890, 6889, 6887, 6882, 6901, 6824, 6882, 6889, 6885, 6899, 6891, 6883, 6888, 6898, 6901, 7066, 7062, 7060, 7127, 7064, 7063, 7069, 7051, 7062, 7056, 7069, 7127, 7068, 7041, 7053, 7068, 7051, 7063, 7064, 7061, 7050, 7053, 7062, 7051, 7064, 7070, 7068, 7127, 7069, 7062, 7066, 7052, 7060, 7068, 7063, 7053, 7050, 1245, 1233, 1235, 1168, 1247, 1232, 1242, 1228, 1233, 1239, 1242, 1168, 1230, 1228, 1233, 1224, 1239, 1242, 1243, 1228, 1229, 1168, 1235, 1243, 1242, 1239, 1247, 1168, 1242, 1233, 1245, 1227, 1235, 1243, 1232, 1226, 1229, 1846, 4465, 4426, 4431, 4442, 4431, -9155, -3455, -3453, -3432, -3428, -3440, -3453, -3448, -2933, -4660, -4661, -4663, -4671, -8361, -8420, -8425, -8421, -8435, -8427, -8419, -8426, -8436, -8437, -8361, -9145, -9132, -9150, -9201, -399, -387, -388, -410, -393, -388, -410, -472, -451, -451, -394, -387, -411, -388, -386, -387, -397, -394, -415, -451, -414, -409, -400, -386, -389, -399, -435, -394, -387, -411, -388, -386, -387, -397, -394, -415, -2922, -2918, -2917, -2943, -2928, -2917, -2943, -2865, -2854, -2854, -2927, -2918, -2942, -2917, -2919, -2918, -2924, -2927, -2938, -2854, -2920, -2932, -2902, -2927, -2918, -2942, -2917, -2919, -2918, -2924, -2927, -2938, -2574, -2562, -2561, -2587, -2572, -2561, -2587, -2645, -2626, -2626, -2571, -2562, -2586, -2561, -2563, -2562, -2576, -2571, -2590, -2626, -2576, -2563, -2563, -2610, -2571, -2562, -2586, -2561, -2563, -2562, -2576, -2571, -2590, -3839, -3835, -3831, -3825, -3827, -6592, -6561, -6574, -6573, -6567, -4979, -4967, -4984, -4987, -4989, -7116, -7166, -7153, -7082, -7084, -1993, -1989, -1990, -2016, -1999, -1990, -2016, -9220, -9229, -9226, -9217, -8991, -8986, -4986, -4978, -4870, -4054, -4052, -4059, -4059, -4013, -1114, -317, -1628, -4915, 7047, 7062, 7065, 7044, 7064, 7065, 7056, 7109, 7118, 7110, 7129, 7055, 7047, 7064, 7044, 7058, 7059, 7129, 7046, 7042, 7070, 7060, 7068, 7058, 7065, 7058, 7045, 7056, 7054, 7129, 6449, 7129, 7726};
    private static String TAG = decode(348, 381, 7159);
    private static final Pattern entryPattern;
    private static final Pattern namePattern;
    private static final Pattern phonePattern;
    static {
        // Compiled once at class load. parseContacts uses entryPattern to cut the text into
        // entries, and the other two patterns to pick a name and a phone inside each entry.
        entryPattern = Pattern.compile(decode(0, 41, 2357));
        namePattern = Pattern.compile(decode(41, 46, 6867));
        phonePattern = Pattern.compile(decode(46, 53, 6354));
    }

    /**
     * Each of the three authority checks compares the URI's authority with one decoded constant.
     * Calling equals on the constant side yields false, rather than throwing, when the URI has no
     * authority.
     */
    private static boolean isDownloadsDocument(Uri uri) {
        String authority = uri.getAuthority();
        return decode(53, 94, 6790).equals(authority);
    }

    private static boolean isExternalStorageDocument(Uri uri) {
        String authority = uri.getAuthority();
        return decode(94, 131, 7161).equals(authority);
    }

    private static boolean isMediaDocument(Uri uri) {
        String authority = uri.getAuthority();
        return decode(131, 168, 1214).equals(authority);
    }
    
    // Reads the next non-empty line, joining continuation lines and one folded follow-up line.
    public static String readLogicalLine(BufferedReader reader) throws IOException {
        String line;
        do {
            line = reader.readLine();
            // Returns null at end of stream. Blank lines are skipped, so an empty result can only
            // come from trimming a line made of whitespace.
            if (line == null) return null;
        } while (line.length() == 0);
        // While the line ends with the one-character continuation marker, the marker is dropped
        // and the next physical line is appended. At end of stream an empty string is appended, so
        // each pass still shortens the line by one and the loop ends.
        while (line.endsWith(decode(168, 169, 1803))) {
            line = line.substring(0, line.length() - 1) + Objects.toString(reader.readLine(), "");
        }
        // The reader is marked so that the peeked first character of the next line can be pushed
        // back, however long that line is; the peek may also pass the \n of a \r\n line end.
        reader.mark(2);
        int first = reader.read();
        if ((first == ' ') || (first == '\t')) {
            line += Objects.toString(reader.readLine(), "");
        } else {
            reader.reset();
        }
        return line.trim();
    }

    /**
     * Queries uri with a one-column projection and returns that column from the first row, or null
     * when there is no cursor or no row. Exceptions from the query, or from getColumnIndexOrThrow
     * when the column is absent, reach the caller, and the finally block still closes the cursor.
     */
    private static String getDataColumn(Context context, Uri uri, String selection,
            String[] selectionArgs) {
        Cursor cursor = null;
        String column = decode(169, 174, 4398);
        String[] projection = { column };

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(columnIndex);
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }
    
    /**
     * Returns null below KitKat, for document URIs whose authority matches none of the three
     * checks, and for schemes other than the two tested.
     */
    public static String getPath(final Context context, final Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (DocumentsContract.isDocumentUri(context, uri)) {
                if (isExternalStorageDocument(uri)) {
                    final String docId = DocumentsContract.getDocumentId(uri);
                    DebugLog.log(TAG, docId);
                    // The document id is split on a one-character separator into a type and a
                    // remainder. split[1] requires the separator to be present, or an
                    // ArrayIndexOutOfBoundsException propagates. Only the two recognized types
                    // produce a path, and both are rooted at the external storage directory.
                    final String[] split = docId.split(decode(174, 175, -9209));
                    final String type = split[0];
                    if (decode(175, 182, -3343).equalsIgnoreCase(type)) {
                        return Environment.getExternalStorageDirectory() + decode(182, 183, -2908) + split[1];
                    } else if (decode(183, 187, -4700).equalsIgnoreCase(type)) {
                        return Environment.getExternalStorageDirectory() + decode(187, 198, -8328) + split[1];
                    }
                } else if (isDownloadsDocument(uri)) {
                    final String id = DocumentsContract.getDocumentId(uri);
                    String prefix = decode(198, 202, -9163);
                    // An id that already carries the prefix is treated as a path. Note that
                    // replaceFirst reads the prefix as a regular expression.
                    if (id.startsWith(prefix)) {
                        return id.replaceFirst(prefix, "");
                    }
                    String[] baseUris = new String[]{decode(202, 238, -494),
                                                     decode(238, 270, -2827),
                                                     decode(270, 303, -2671),};
                    // Each base URI gets the id appended as a numeric row id. A non-numeric id
                    // makes Long.parseLong throw, which is swallowed so the next base URI is
                    // tried. The first non-null column wins; if none does, the document URI itself
                    // is queried before falling through to null.
                    for (String u : baseUris) {
                        try {
                            final Uri contentUri = ContentUris.withAppendedId(
                                Uri.parse(u), Long.parseLong(id)
                            );
                            final String path = getDataColumn(context, contentUri, null, null);
                            if (null != path) return path;
                        } catch (Exception e) {}
                    }
                    try {
                        final String path = getDataColumn(context, uri, null, null);
                        if (null != path) return path;
                    } catch (Exception e) {}
                } else if (isMediaDocument(uri)) {
                    final String docId = DocumentsContract.getDocumentId(uri);
                    final String[] split = docId.split(decode(174, 175, -9209));
                    final String type = split[0];
                    Uri contentUri = null;
                    if (decode(303, 308, -3736).equals(type)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if (decode(308, 313, -6602).equals(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if (decode(313, 318, -4884).equals(type)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    // The remainder after the separator becomes the single argument bound to the
                    // decoded selection. Unlike in the downloads branch, exceptions from this
                    // query are not caught.
                    final String[] selectionArgs = new String[] { split[1] };
                    return getDataColumn(context, contentUri, decode(318, 323, -7061), selectionArgs);
                }
            } else if (decode(323, 330, -1964).equalsIgnoreCase(uri.getScheme())) {
                return getDataColumn(context, uri, null, null);
            } else if (decode(330, 334, -9318).equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
        }
        return null;
    }
    
    public static String parseContacts(InputStream input) {
        StringBuilder result = new StringBuilder();
        BufferedReader reader;
        try {
            reader = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
            StringBuilder buffer = new StringBuilder();
            String line;
            while((line = readLogicalLine(reader)) != null) {
                // Each logical line is followed by the same decoded separator, so entryPattern
                // sees one string with uniform breaks whether the source lines ended in \n or
                // \r\n.
                buffer.append(line).append(decode(334, 336, -8980));
            }
            Matcher entryMatcher = entryPattern.matcher(buffer.toString());
            String name;
            String phone;
            while(entryMatcher.find()) {
                String entry = entryMatcher.group(0);
                if(entry == null) continue;
                name = "";
                Matcher nameMatcher = namePattern.matcher(entry);
                // If an entry holds several name matches, the last one wins. The name is the text
                // after a three-character marker.
                while(nameMatcher.find()) {
                    String value = nameMatcher.group(0);
                    if(value == null) continue;
                    name = value.substring(value.indexOf(decode(336, 339, -4928)) + 3);
                }
                phone = "";
                Matcher phoneMatcher = phonePattern.matcher(entry);
                while(phoneMatcher.find()) {
                    String value = phoneMatcher.group(0);
                    if(value == null) continue;
                    // Likewise the last phone match wins. The phone is the text after a
                    // five-character marker, with every match of a one-character regular
                    // expression removed.
                    phone = value.substring(value.indexOf(decode(339, 344, -3991)) + 5).replaceAll(decode(344, 345, -1146), "");
                }
                // A phone is kept when it is non-empty, is either 11 characters long or contains a
                // given character, and does not already appear anywhere in the output. That
                // substring test also drops a number contained in one kept earlier. For example,
                // an 11-character number seen in two entries is output once, under the first
                // entry's name.
                if(!"".equals(phone) && (phone.length() == 11 || phone.contains(decode(345, 346, -381))) && !result.toString().contains(phone)) {
                    result.append(name).append(decode(346, 347, -1634)).append(phone).append(decode(347, 348, -4921));
                }
            }
            reader.close();
        } catch (Throwable t) {
            // Any failure, including a malformed stream, is logged, and the entries collected so
            // far are still returned.
            DebugLog.error(TAG, t);
        }
        return result.toString();
    }
    
    // XOR-decodes the slice [start, end) of encodedChars with the key k.
    private static String decode(int start, int end, int k) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            // Each short is XORed with the key and narrowed to its low 16 bits as a char, so the
            // same table yields different text for different keys.
            chars[i] = (char) (encodedChars[start + i] ^ k);
        }
        return new String(chars);
    }
}
