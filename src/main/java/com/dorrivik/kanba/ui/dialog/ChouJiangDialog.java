package com.dorrivik.kanba.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;

import com.dorrivik.kanba.R;
import com.dorrivik.kanba.ui.fragment.adapter.CjImageAdapter;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 描述:抽奖
 */
public class ChouJiangDialog extends Dialog {

    private Context context;

    ImageView ivClose, ivCj;
    CjImageAdapter adapter;
    GridView gvImage;

    /**
     * The draw animation highlights a random grid cell every 50 ms and reports to the listener
     * once the run ends.
     */
    public ChouJiangDialog(Context context, OnChouJiangClickListener onChouJiangClickListener) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.layout_dialog_choujiang);

        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = (d.getWidth() * 6 / 7);
        p.dimAmount = 0.5f;
        getWindow().setAttributes(p);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        ivClose = findViewById(R.id.ivClose);
        ivCj = findViewById(R.id.ivCj);
        gvImage = findViewById(R.id.gvImage);

        adapter = new CjImageAdapter(context);
        gvImage.setAdapter(adapter);

        this.onChouJiangClickListener = onChouJiangClickListener;

        ivCj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tick starts immediately and repeats every 50 ms on the Timer's background
                // thread; one draw a dialog, so a second tap does nothing.
                v.setOnClickListener(null);
                timer.schedule(task, 0, 50);
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cancelling the timer stops further ticks, and no draw callback fires after
                // close.
                dismiss();
                timer.cancel();
            }
        });
    }

    /**
     * Back key and outside tap end here too: no tick or draw after the dialog is gone.
     */
    @Override
    public void dismiss() {
        timer.cancel();
        handler.removeMessages(1);
        super.dismiss();
    }

    /**
     * The remainder by 9 picks which cell of the grid gets highlighted.
     */
    private long getRandom() {
        return Math.abs(new Random().nextLong()) % 9;
    }

    int times = 0;
    /**
     * The no-argument Handler binds to the constructing thread's looper. The adapter is therefore
     * only touched there, never on the Timer thread.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                times++;
                // The callback fires on the 21st tick only, about one second after the start at 50 ms
                // per tick; ticks already queued when the timer stops do not draw again.
                if (times == 21) {
                    timer.cancel();
                    onChouJiangClickListener.onChouJiangClick();
                }

                adapter.setSelectPoi((int) getRandom());
            }
            super.handleMessage(msg);
        }
    };
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };
    Timer timer = new Timer();

    OnChouJiangClickListener onChouJiangClickListener;

    public interface OnChouJiangClickListener {

        void onChouJiangClick();

    }

}
