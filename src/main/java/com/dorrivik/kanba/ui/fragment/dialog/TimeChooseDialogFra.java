/*
 * Shows a bottom dialog where the user picks a start date and an end date with three wheels for
 * year, month and day, then hands both dates to a callback. The wheels are built in initData on
 * each resume. Their listeners copy the selection into year, month and day and call setData, which
 * writes it into startDate or endDate depending on type. Tapping a date label switches type, and
 * doSelect moves the highlight. Done checks the range before calling the callback, and Reset
 * returns the wheels to today.
 */
package com.dorrivik.kanba.ui.fragment.dialog;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.DateUtil;
import com.dorrivik.baselibrary.utils.TimeUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.kanba.R;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * 选择时间
 */

public class TimeChooseDialogFra extends DialogFragment implements View.OnClickListener {

    View frView;
    Unbinder unbinder;
    Window window;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.tvStartTimeShow)
    TextView tvStartTimeShow;
    @BindView(R.id.llStartTime)
    LinearLayout llStartTime;
    @BindView(R.id.tvEndTimeShow)
    TextView tvEndTimeShow;
    @BindView(R.id.llEndTime)
    LinearLayout llEndTime;
    @BindView(R.id.wheelViewYear)
    WheelView wheelViewYear;
    @BindView(R.id.wheelMonth)
    WheelView wheelMonth;
    @BindView(R.id.wheelViewDay)
    WheelView wheelViewDay;
    @BindView(R.id.tvReset)
    TextView tvReset;
    @BindView(R.id.tvDone)
    TextView tvDone;
    @BindView(R.id.startView)
    View startView;
    @BindView(R.id.endView)
    View endView;
    /**
     * Called by Done with the confirmed range; set through setOnConfirmClick.
     */
    OnConfirmClick onConfirmClick;
    /**
     * Current wheel selection as text: month is unpadded, such as "3", while day is two digits,
     * such as "07".
     */
    private String year, month, day;
    private int type = 1;//0开始时间 1结束时间
    /**
     * Backing lists for the three adapters; the listeners index into these, so each list must be
     * replaced together with its wheel's adapter.
     */
    List<String> days;
    List<String> months;
    List<String> years;
    /**
     * Chosen dates as yyyy-MM-dd strings; startDate stays null until the start label is picked and
     * a wheel then moves, and Done refuses a null start.
     */
    private String startDate, endDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.dialog_fra_choose_time, null);
        unbinder = ButterKnife.bind(this, frView);

        llStartTime.setOnClickListener(this::onClick);
        llEndTime.setOnClickListener(this::onClick);

        tvDone.setOnClickListener(this::onClick);
        tvReset.setOnClickListener(this::onClick);

        return frView;
    }

    /**
     * Returns this so the dialog can be configured in one chained expression.
     */
    public TimeChooseDialogFra setOnConfirmClick(OnConfirmClick onConfirmClick){
        this.onConfirmClick = onConfirmClick;
        return this;
    }

    private void initData() {

        year = DateUtil.getYear() + "";
        month = DateUtil.getMonth() + "";
        // getDay reads the year field, so year must be set above first; a null year would make
        // parseInt throw.
        days = getDay(DateUtil.getMonth());
        years = getYears();
        months = getMonths(DateUtil.getYear() + "");
        // The last entry of the current month's list is today, because getDay stops there for the
        // current month.
        day = days.get(days.size() - 1);
        endDate = DateUtil.getCurrentDate("yyyy-MM-dd");
        tvEndTimeShow.setText(endDate);
        wheelViewDay.setCyclic(false);
        wheelViewYear.setCyclic(false);
        wheelMonth.setCyclic(false);
        wheelViewDay.setItemsVisibleCount(5);
        wheelViewYear.setItemsVisibleCount(5);
        wheelMonth.setItemsVisibleCount(5);

        wheelViewYear.setAdapter(new ArrayWheelAdapter<>(years));
        // A new year can shorten the month list, since the current year ends at the current month,
        // and can change February's length, so months and days are rebuilt here.
        wheelViewYear.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                year = years.get(index);

                months = getMonths(years.get(index));

                wheelMonth.setAdapter(new ArrayWheelAdapter<>(months));

                // Example: with month 11 selected and a new year whose list has 6 months, the
                // month wheel moves to index 5 and reports that selection to its listener.
                if (Integer.parseInt(month) > months.size()) {
                    wheelMonth.setCurrentItem(months.size() - 1);
                    wheelMonth.onItemSelected();
                }

                days = getDay(Integer.parseInt(month));
                wheelViewDay.setAdapter(new ArrayWheelAdapter<>(days));
                Log.e("day", "" + wheelViewDay.getCurrentItem());
                // An index past the shortened list is clamped to its last day.
                if (wheelViewDay.getCurrentItem() >= days.size()) {
                    wheelViewDay.setCurrentItem(days.size() - 1);
                    wheelViewDay.onItemSelected();
                } else {
                    // Re-selecting the same index and reporting it refreshes day from the rebuilt
                    // list.
                    wheelViewDay.setCurrentItem(wheelViewDay.getCurrentItem());
                    wheelViewDay.onItemSelected();
                }
                setData();
            }
        });

        wheelMonth.setAdapter(new ArrayWheelAdapter<>(months));
        wheelMonth.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

                month = months.get(index);

                // Day lists hold 31 entries for months 1, 3, 5, 7, 8, 10 and 12, 28 or 29 for
                // February by the year, and 30 for the others.
                days = getDay(Integer.parseInt(months.get(index)));
                wheelViewDay.setAdapter(new ArrayWheelAdapter<>(days));
                Log.e("day", "" + wheelViewDay.getCurrentItem());
                // Example: day 31 at index 30 with a 30-day list is clamped to index 29, which is
                // day 30.
                if (wheelViewDay.getCurrentItem() >= days.size()) {
                    wheelViewDay.setCurrentItem(days.size() - 1);
                    wheelViewDay.onItemSelected();
                } else {
                    wheelViewDay.setCurrentItem(wheelViewDay.getCurrentItem());
                    wheelViewDay.onItemSelected();
                }
                setData();
            }
        });

        wheelViewDay.setAdapter(new ArrayWheelAdapter<>(days));
        // Only updates day; the day list itself changes only in the year and month listeners and
        // on reset.
        wheelViewDay.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                day = days.get(index);
                setData();
            }
        });

        // Start at the newest year, month and day, which together are today.
        wheelViewYear.setCurrentItem(years.size()-1);
        wheelMonth.setCurrentItem(months.size() - 1);
        wheelViewDay.setCurrentItem(days.size() - 1);

        doSelect();
    }

    /**
     * Writes the selection into whichever date type picks, padding the month so that 3 gives "03"
     * and 11 stays "11". Both labels are then refreshed, and the start label shows a placeholder
     * while startDate is null.
     */
    private void setData() {
        if (type == 0) {
            int m = Integer.parseInt(month);
            startDate = year + "-" + (m > 9 ? m : ("0" + m)) + "-" + day;
        } else {
            int m = Integer.parseInt(month);
            endDate = year + "-" + (m > 9 ? m : ("0" + m)) + "-" + day;
        }
        try {

            if (startDate != null) tvStartTimeShow.setText(startDate);
            else tvStartTimeShow.setText("开始日期");
            tvEndTimeShow.setText(endDate);
        } catch (Exception e) {
        }
    }

    /**
     * Builds two-digit day strings for the given month of the year held in the year field. For the
     * current month of the current year, the list stops at today; on day 14, for example, it runs
     * from 01 to 14.
     */
    private List<String> getDay(int month) {
        List<String> days = new ArrayList<>();
        if (Integer.parseInt(year) == DateUtil.getYear() && month == DateUtil.getMonth()) {
            for (int i = 1; i <= DateUtil.getDay(); i++) {
                if (i < 10)
                    days.add("0" + i);
                else
                    days.add("" + i);
            }
        } else if (month == 1 || month == 3 || month == 5 || month == 10 || month == 12 || month == 7 || month == 8) {
            for (int i = 1; i <= 31; i++) {
                if (i < 10)
                    days.add("0" + i);
                else
                    days.add("" + i);
            }
        } else {
            // February has 28 days, 29 in a leap year
            int last = month != 2 ? 30 : new GregorianCalendar().isLeapYear(Integer.parseInt(year)) ? 29 : 28;
            for (int i = 1; i <= last; i++) {
                if (i < 10)
                    days.add("0" + i);
                else
                    days.add("" + i);
            }
        }
        return days;
    }

    //years
    private List<String> getYears() {
        // Returns the current year and the four years before it, oldest first, so the last index
        // is the current year.
        List<String> years = new ArrayList<>();
        int year = DateUtil.getYear();
        for (int i=4;i>=0;i--){
            years.add((year-i)+"");
        }
        return years;
    }

    /**
     * Month strings without padding: 1 up to the current month for the current year, otherwise 1
     * to 12.
     */
    private List<String> getMonths(String year) {
        List<String> months = new ArrayList<>();
        if (Integer.parseInt(year) == DateUtil.getYear()) {

            for (int i = 1; i <= DateUtil.getMonth(); i++) {
                months.add("" + i);
            }
        } else {
            for (int i = 1; i <= 12; i++) {
                months.add("" + i);
            }
        }
        return months;
    }

    /**
     * Anchors the window to the bottom at full screen width, with a transparent background and the
     * bottom animation, then rebuilds the wheels. Because this runs on every resume, returning to
     * the dialog resets the wheels and the end date to today.
     */
    @Override
    public void onResume() {
        super.onResume();
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(params);
        initData();
    }

    /**
     * Releases the ButterKnife bindings made in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The two labels only switch which date the wheels write into; the wheels keep their position.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llEndTime:
                type = 1;
                doSelect();
                break;
            case R.id.llStartTime:
                type = 0;
                doSelect();
                break;
            case R.id.tvDone:
                try {
                    if (startDate != null) {
                        // Both dates become timestamps so they compare as numbers; end must be
                        // strictly later, so equal dates are refused too.
                        long start = Long.parseLong(TimeUtil.dateToStamp(startDate, "yyyy-MM-dd"));
                        long end = Long.parseLong(TimeUtil.dateToStamp(endDate, "yyyy-MM-dd"));
                        if (end <= start) {
                            ToastUtil.show("结束日期不得早于开始日期");
                            return;
                        }
                        onConfirmClick.onConform(startDate, endDate);
                        dismiss();
                    } else
                        ToastUtil.show("请选择开始日期");
                } catch (Exception e) {
                }
                break;
            case R.id.tvReset:
                // Reset returns to editing the end date and clears the start date. It rebuilds all
                // three lists from today, reselects their last entries and has each wheel report
                // its selection.
                type=1;
                startDate=null;
                days = getDay(DateUtil.getMonth());
                years = getYears();
                months = getMonths(DateUtil.getYear() + "");

                wheelViewYear.setAdapter(new ArrayWheelAdapter<>(years));
                wheelMonth.setAdapter(new ArrayWheelAdapter<>(months));
                wheelViewDay.setAdapter(new ArrayWheelAdapter<>(days));


                wheelViewYear.setCurrentItem(years.size()-1);
                wheelMonth.setCurrentItem(months.size() - 1);
                wheelViewDay.setCurrentItem(days.size() - 1);

                wheelViewYear.onItemSelected();
                wheelMonth.onItemSelected();
                wheelViewDay.onItemSelected();
                doSelect();
                break;
        }
    }

    /**
     * Colours the active date label with the main colour and the other with the dimmer colour, and
     * shows only the indicator view under the active label.
     */
    private void doSelect() {
        if (type == 0) {
            tvStartTimeShow.setTextColor(getResources().getColor(R.color.main_color));
            tvEndTimeShow.setTextColor(getResources().getColor(R.color.txt_lv4));
            startView.setVisibility(View.VISIBLE);
            endView.setVisibility(View.INVISIBLE);
        } else {
            tvEndTimeShow.setTextColor(getResources().getColor(R.color.main_color));
            tvStartTimeShow.setTextColor(getResources().getColor(R.color.txt_lv4));
            startView.setVisibility(View.INVISIBLE);
            endView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives the start and the end as yyyy-MM-dd strings, in that order.
     */
    public interface OnConfirmClick{
        void onConform(String sTime, String eTime);
    }
}
