package calraren.xposed.quickenergy.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;

import java.util.List;
import java.util.Map;

import calraren.xposed.quickenergy.util.FarmConfig;

public class DialogUtil {

    /**
     * Multi-choice dialog of the users by name; the checked ids are kept in selected. When numbers
     * is given, it holds a number for each checked id at the same index, asked for on checking.
     */
    public static void showOptionDialog(Context context, CharSequence title, Map<String, String> items,
            List<String> selected, List<String> numbers) {
        String[] ids = items.keySet().toArray(new String[0]);
        String[] names = items.values().toArray(new String[0]);
        boolean[] checked = new boolean[ids.length];
        for (int i = 0; i < ids.length; i++) checked[i] = selected.contains(ids[i]);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> {
                    FarmConfig.hasChanges = true;
                    if (isChecked) {
                        selected.add(ids[which]);
                        if (numbers == null) return;
                        int index = selected.size() - 1;
                        numbers.add("0");
                        InputDialogUtil.showEditDialog(context, names[which], "0",
                                InputType.TYPE_CLASS_NUMBER, value -> numbers.set(index, value));
                    } else {
                        int index = selected.indexOf(ids[which]);
                        selected.remove(index);
                        if (numbers != null) numbers.remove(index);
                    }
                })
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
