/*
 * Keeps the whole selection in one five-slot array and rebuilds the wheels from the top down. show
 * clamps the opening date into the start..end range, fills the year wheel, and then each lower
 * wheel is filled by a method that also fills the next one. Each level narrows its range to the
 * start or end bound only when every higher slot equals that bound, clamps its own slot into the
 * range and rebinds its wheel's listener, so a change on any wheel refills only the wheels below
 * it. parse turns text dates into arrays, and the confirm button formats the array back into
 * strings.
 */
package com.lorvavio.cdd.ui.my.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.widget.DatePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Bottom dialog with year, month and day wheels (plus hour and minute after showSpecificTime(true))
 * between a start and an end date, each given as "yyyy-MM-dd" or "yyyy-MM-dd HH:mm". Confirming
 * hands the picked year, month, day and the date text ("yyyy-MM-dd", or "yyyy-MM-dd HH:mm" with
 * the time shown) to the handler; month, day, hour and minute are two digits.
 */
public class DatePicker {

    public interface ResultHandler {
        void handle(String year, String month, String day, String date);
    }

    private final Context context;
    private final ResultHandler handler;
    /**
     * start and end have the same five-slot layout as picked. The order is year, month (1-based),
     * day, hour, minute.
     */
    private final int[] start;
    private final int[] end;
    private Dialog dialog;
    private DatePickerView yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;
    private boolean specificTime = false;
    private boolean loop = true;
    /** The picked year, month, day, hour and minute. */
    private final int[] picked = new int[5];

    public DatePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        // A partial date keeps the fallback for its missing slots. For example, an end date of
        // "2020-05" becomes {2020, 5, 31, 23, 59}.
        this.start = parse(startDate, new int[]{1900, 1, 1, 0, 0});
        this.end = parse(endDate, new int[]{2099, 12, 31, 23, 59});
        // The wheels exist only after initDialog, so it runs here before any public method can
        // touch them.
        initDialog();
    }

    /** Shows the hour and minute wheels too; the date text then carries the time. */
    public void showSpecificTime(boolean show) {
        specificTime = show;
        // The hour and minute wheels are filled and clamped even while hidden. The flag only
        // decides whether the confirmed text carries the time.
        hourPicker.setVisibility(show ? View.VISIBLE : View.GONE);
        minutePicker.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Whether the wheels wrap around; takes effect from the next show. */
    public void setIsLoop(boolean isLoop) {
        loop = isLoop;
    }

    /** Opens the dialog on date (kept within start and end; a date that does not parse gives today). */
    public void show(String date) {
        Calendar now = Calendar.getInstance();
        // Calendar months are 0-based, hence the +1 that matches the 1-based slots.
        int[] at = parse(date, new int[]{now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)});
        // compare orders arrays slot by slot. For example, with start "2020-01-01", a date of
        // "2019-06-10" opens on 2020-01-01 00:00.
        if (compare(at, start) < 0) at = start.clone();
        if (compare(at, end) > 0) at = end.clone();
        System.arraycopy(at, 0, picked, 0, 5);
        for (DatePickerView picker : new DatePickerView[]{yearPicker, monthPicker, dayPicker, hourPicker, minutePicker}) {
            picker.setIsLoop(loop);
        }
        // Years are never below 10, so two() leaves them unpadded and the items read like "2020".
        fill(yearPicker, range(start[0], end[0]), picked[0]);
        // This fills months, then days, hours and minutes.
        fillMonths();
        dialog.show();
    }

    private void initDialog() {
        dialog = new Dialog(context, R.style.time_dialog);
        // The back key does not dismiss the dialog. Only the cancel and confirm buttons close it.
        dialog.setCancelable(false);
        // The window feature has to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_date_picker);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog spans the full display width and is anchored at the bottom.
        params.width = metrics.widthPixels;
        window.setAttributes(params);

        yearPicker = (DatePickerView) dialog.findViewById(R.id.year_pv);
        monthPicker = (DatePickerView) dialog.findViewById(R.id.month_pv);
        dayPicker = (DatePickerView) dialog.findViewById(R.id.day_pv);
        hourPicker = (DatePickerView) dialog.findViewById(R.id.hour_pv);
        minutePicker = (DatePickerView) dialog.findViewById(R.id.minute_pv);
        ((TextView) dialog.findViewById(R.id.tv_cancle)).setOnClickListener(v -> dialog.dismiss());
        ((TextView) dialog.findViewById(R.id.tv_select)).setOnClickListener(v -> {
            // The wheel listeners and the clamping keep picked current, so confirming reads picked
            // and never the wheels themselves.
            String year = String.valueOf(picked[0]);
            String month = two(picked[1]);
            String day = two(picked[2]);
            String text = year + "-" + month + "-" + day;
            if (specificTime) {
                text += " " + two(picked[3]) + ":" + two(picked[4]);
            }
            handler.handle(year, month, day, text);
            dialog.dismiss();
        });
        // A new year can move the start and end cut-offs, so the lower wheels are rebuilt.
        yearPicker.setOnSelectListener(text -> {
            picked[0] = Integer.parseInt(text);
            fillMonths();
        });
        showSpecificTime(false);
    }

    /** Months of the picked year, cut at the start and end months; then the days. */
    private void fillMonths() {
        // For example, with start 2020-03-15 and end 2021-08-01, the year 2020 offers months
        // 03..12, 2021 offers 01..08, and any other year offers 01..12.
        int from = picked[0] == start[0] ? start[1] : 1;
        int to = picked[0] == end[0] ? end[1] : 12;
        // The previous month is kept when it is allowed. Otherwise it is pulled to the nearest
        // bound, so month 1 becomes 3 when the year changes to 2020 in the example above.
        picked[1] = Math.max(from, Math.min(to, picked[1]));
        monthPicker.setOnSelectListener(text -> {
            picked[1] = Integer.parseInt(text);
            fillDays();
        });
        fill(monthPicker, range(from, to), picked[1]);
        fillDays();
    }

    /** Days of the picked month, cut at the start and end days; then the hours. */
    private void fillDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // clear() resets every field so that only the year and month decide the month's length.
        // For example, 2024-02 gives a maximum of 29.
        c.set(picked[0], picked[1] - 1, 1);
        int from = picked[0] == start[0] && picked[1] == start[1] ? start[2] : 1;
        int to = picked[0] == end[0] && picked[1] == end[1] ? end[2] : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        // For example, day 31 becomes 30 when the month changes to April.
        picked[2] = Math.max(from, Math.min(to, picked[2]));
        dayPicker.setOnSelectListener(text -> {
            picked[2] = Integer.parseInt(text);
            fillHours();
        });
        fill(dayPicker, range(from, to), picked[2]);
        fillHours();
    }

    /** Hours of the picked day, cut at the start and end hours; then the minutes. */
    private void fillHours() {
        // same(picked, start, 3) holds only when year, month and day all equal start, so the hour
        // range is cut only on the start day itself.
        int from = same(picked, start, 3) ? start[3] : 0;
        int to = same(picked, end, 3) ? end[3] : 23;
        picked[3] = Math.max(from, Math.min(to, picked[3]));
        hourPicker.setOnSelectListener(text -> {
            picked[3] = Integer.parseInt(text);
            fillMinutes();
        });
        fill(hourPicker, range(from, to), picked[3]);
        fillMinutes();
    }

    /** Minutes of the picked hour, cut at the start and end minutes. */
    private void fillMinutes() {
        int from = same(picked, start, 4) ? start[4] : 0;
        int to = same(picked, end, 4) ? end[4] : 59;
        picked[4] = Math.max(from, Math.min(to, picked[4]));
        minutePicker.setOnSelectListener(text -> picked[4] = Integer.parseInt(text));
        fill(minutePicker, range(from, to), picked[4]);
    }

    /**
     * Returns true when the first n slots of a and b are equal.
     */
    private static boolean same(int[] a, int[] b, int n) {
        for (int i = 0; i < n; i++) {
            if (a[i] != b[i]) return false;
        }
        return true;
    }

    private static void fill(DatePickerView picker, List<String> items, int selected) {
        picker.setData(items);
        // The selection is passed as two-digit text so that it matches the items built by range.
        picker.setSelected(two(selected));
        // A wheel with a single item cannot scroll.
        picker.setCanScroll(items.size() > 1);
    }

    private static List<String> range(int from, int to) {
        List<String> items = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            items.add(two(i));
        }
        return items;
    }

    private static String two(int n) {
        // Pads single digits, so 7 gives "07" and 12 gives "12".
        return n < 10 ? "0" + n : String.valueOf(n);
    }

    /** {year, month, day, hour, minute} of "yyyy-MM-dd[ HH:mm]"; fallback when it does not parse. */
    private static int[] parse(String date, int[] fallback) {
        try {
            // The text is split on '-', ' ' and ':', so "2024-03-05 08:30" gives [2024, 3, 5, 8,
            // 30]. Parts beyond the fifth are ignored.
            String[] parts = date.trim().split("[- :]");
            int[] at = fallback.clone();
            for (int i = 0; i < Math.min(parts.length, 5); i++) {
                at[i] = Integer.parseInt(parts[i]);
            }
            return at;
        } catch (Exception e) {
            // A null date or a part that is not a number returns the fallback whole, not a partly
            // filled array.
            return fallback;
        }
    }

    /**
     * Compares two five-slot arrays slot by slot. The first unequal slot decides the result, which
     * is negative, zero or positive.
     */
    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < 5; i++) {
            if (a[i] != b[i]) return Integer.compare(a[i], b[i]);
        }
        return 0;
    }
}
