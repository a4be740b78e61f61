/*
 * A speech-input panel: it inflates its layout, creates a speech recognizer set up for free-form,
 * partial-result recognition in zh-CN, starts listening when attached to a window and cancels when
 * detached. A global layout listener works out the soft keyboard height and animates the top
 * section up or back down. Touch handling swaps the cancel and confirm button images as the finger
 * moves over them. On release it shows a toast, treating a press of 200 ms or less as a tap. The
 * fields isDown and startTime carry state between the down, move and up events.
 */
package cn.priredor.imui.chatinput.record;

import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.RecognitionListener;
import android.speech.RecognitionService;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.priredor.imui.chatinput.R;

import com.gyf.immersionbar.ImmersionBar;

import java.util.Iterator;
import java.util.List;

public class SpeakView extends FrameLayout {

    private static final String TAG = "SpeakView";


    SpeechRecognizer speechRecognizer;
    /**
     * Extras are added in init only when a recognizer could be created; otherwise the bare intent
     * is never used, since startListening is guarded by a null check.
     */
    Intent speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

    private LinearLayout cancelBtn;
    private LinearLayout confirmBtn;
    private ImageView cancelBtnIv;
    private ImageView confirmBtnIv;
    private ImageView ivSpeak;
    private RelativeLayout top;
    private RelativeLayout bottom;
    private EditText editText;
    /**
     * Set on ACTION_DOWN and compared on ACTION_UP, so a release within 200 ms of the press takes
     * the tap branch.
     */
    long startTime = 0;
    /**
     * Returns false when recognition is unavailable or no recognition service is installed,
     * leaving speechRecognizer null. If an installed service shares its package with the default
     * voice recognition setting, the platform default recognizer is created. Otherwise a
     * recognizer is created for the last service in the query result.
     */
    private boolean checkSpeech(Context context) {
        if (SpeechRecognizer.isRecognitionAvailable(context)) {
            String defaultService = Settings.Secure.getString(context.getContentResolver(), "voice_recognition_service");
            ComponentName componentName = defaultService == null ? null : ComponentName.unflattenFromString(defaultService);
            List<ResolveInfo> listServices = context.getPackageManager().queryIntentServices( new Intent(RecognitionService.SERVICE_INTERFACE), PackageManager.MATCH_ALL);
            if (null != listServices && listServices.size() != 0) {
                ComponentName serviceComponent = null;
                Iterator<ResolveInfo> iterator = listServices.iterator();
                while(iterator.hasNext()) {
                    ResolveInfo ri = iterator.next();
                    // The match is by package name only, so any service in the default's package
                    // counts as the default.
                    if (componentName != null && ri.serviceInfo.packageName.equals(componentName.getPackageName())) {
                        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context);
                        return true;
                    }

                    // Overwritten on each pass, so when nothing matches, the last listed service
                    // wins. For example, services A then B with a default in package C selects B.
                    serviceComponent = new ComponentName(ri.serviceInfo.packageName, ri.serviceInfo.name);
                }
                speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context, serviceComponent);
                return true;
            }
        }
        return false;
    }


    /**
     * True after a press that began on cancel or confirm. While it is set, move events skip the
     * highlight logic and go to super. The up event clears it.
     */
    private boolean isDown = false;
    private RecognitionListener recognitionListener;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public SpeakView(Context context) {
        super(context);
        init(context);
    }

    public SpeakView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SpeakView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_speak, this);
        cancelBtn = findViewById(R.id.cancel_button);
        confirmBtn = findViewById(R.id.confirm_button);
        cancelBtnIv = findViewById(R.id.cancel_button_img);
        confirmBtnIv = findViewById(R.id.confirm_button_img);
        ivSpeak = findViewById(R.id.iv_speak);
        bottom = findViewById(R.id.bottom);
        top = findViewById(R.id.top);
        editText = findViewById(R.id.et_text);

        // Every callback here only logs or does nothing; none writes recognized text into editText
        // or any other view.
        recognitionListener = new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle params) {

            }

            @Override
            public void onBeginningOfSpeech() {

            }

            @Override
            public void onRmsChanged(float rmsdB) {
                Log.e(TAG, "onRmsChanged: " + rmsdB );
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
                Log.e(TAG, "onBufferReceived: " + new String(buffer) );
            }

            @Override
            public void onEndOfSpeech() {

            }

            @Override
            public void onError(int error) {
                Log.e(TAG, "onError: " + error );
            }

            @Override
            public void onResults(Bundle results) {
                Log.e(TAG, "onResults: " );
                Log.e(TAG, "onResults: " +results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION).toArray() );
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
                Log.e(TAG, "onPartialResults: " );
                Log.e(TAG, "onPartialResults: " +partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION).toArray() );
            }

            @Override
            public void onEvent(int eventType, Bundle params) {

            }
        };

        // If this fails, speechRecognizer stays null and the attach and detach hooks skip
        // recognition entirely.
        if (checkSpeech(context)) {
            speechRecognizer.setRecognitionListener(recognitionListener);
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            speechIntent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN");
        }

        editText.setOnFocusChangeListener((v, hasFocus) -> {});

        // Keyboard height equals display height plus status bar height, minus the bottom of the
        // visible frame. Example: heightPixels 2200 plus status bar 80 gives 2280; with r.bottom
        // at 1480, softInputHeight is 800, and 0 when the frame reaches the bottom.
        layoutListener = () -> {
            Rect r = new Rect();
            getWindowVisibleDisplayFrame(r);
            int screenHeight = getResources().getDisplayMetrics().heightPixels + ImmersionBar.getStatusBarHeight(getContext());
            int softInputHeight = screenHeight - r.bottom;
            resetHeight(softInputHeight);
        };
        this.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

    }


    /**
     * 处理布局
     */
    private void resetHeight(int softInputHeight) {
        // softInputHeight is in pixels. The translationY checks keep repeated layout
        // passes from restarting the animation.
        Log.e(TAG, "resetHeight: "+ softInputHeight );
        // Taken from the layout params, not from the measured height, so it reflects the height
        // declared in the layout.
        int bottomHeight = bottom.getLayoutParams().height;
        // Keyboard gone while top is still shifted: it slides back to 0 over 200 ms.
        if(softInputHeight <=0 && top.getTranslationY() != 0){
            ObjectAnimator animator = ObjectAnimator.ofFloat(top,"translationY", top.getTranslationY(),  0);
            animator.setDuration(200);
            animator.start();
        }else if (softInputHeight>0 && bottomHeight < softInputHeight&& top.getTranslationY() == 0){
            // Raises top only by the part of the keyboard taller than bottom. Example:
            // softInputHeight = 800, bottomHeight = 300 gives -500.
            ObjectAnimator animator = ObjectAnimator.ofFloat(top,"translationY", 0,  -(softInputHeight-bottomHeight));
            animator.setDuration(200);
            animator.start();
        }



    }

    /**
     * Removing before adding keeps a single registration, because init has already added the same
     * listener and the view may be attached again after a detach.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        if (speechRecognizer != null){
            speechRecognizer.startListening(speechIntent);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (speechRecognizer != null) {
            // Stops any recognition in progress; a later attach starts listening again with the
            // same intent.
            speechRecognizer.cancel();
        }
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Raw coordinates are screen-based, matching the rectangles from getLocationOnScreen used by
     * isContainsView.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float eventX = event.getRawX();
        float eventY = event.getRawY();
        // The button under the finger gets its pressed image and a top margin of 0, and the other
        // gets a 10 dp margin. Outside both buttons, each gets its normal image and a 10 dp
        // margin. The mic image stays pressed for the whole move.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (isDown) return super.onTouchEvent(event);
            ivSpeak.setImageResource(R.drawable.ic_speak_view_voice_p);
            if (isContainsView(cancelBtn, eventX, eventY)) {
                cancelBtnIv.setImageResource(R.drawable.ic_speak_view_no_p);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cancelBtnIv.getLayoutParams();
                params.topMargin = 0;
                confirmBtnIv.setImageResource(R.drawable.ic_speak_view_ok);
                params = (LinearLayout.LayoutParams) confirmBtnIv.getLayoutParams();
                params.topMargin = dp2px(10);
            } else if (isContainsView(confirmBtn, eventX, eventY)) {
                cancelBtnIv.setImageResource(R.drawable.ic_speak_view_no);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cancelBtnIv.getLayoutParams();
                params.topMargin = dp2px(10);
                confirmBtnIv.setImageResource(R.drawable.ic_speak_view_ok_p);
                params = (LinearLayout.LayoutParams) confirmBtnIv.getLayoutParams();
                params.topMargin = 0;
            } else {
                cancelBtnIv.setImageResource(R.drawable.ic_speak_view_no);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cancelBtnIv.getLayoutParams();
                params.topMargin = dp2px(10);
                confirmBtnIv.setImageResource(R.drawable.ic_speak_view_ok);
                params = (LinearLayout.LayoutParams) confirmBtnIv.getLayoutParams();
                params.topMargin = dp2px(10);
            }
            // Margins were changed in place on the existing params objects, so a relayout is
            // needed for them to take effect.
            cancelBtnIv.requestLayout();
            confirmBtnIv.requestLayout();

            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {

            // A release within 200 ms of the press counts as a tap and only shows a toast. A
            // longer hold also shows a toast and resets both button images and margins.
            if(System.currentTimeMillis() - startTime <= 200){
                if (isContainsView(cancelBtn, eventX, eventY)) {
                    Toast.makeText(getContext(), "点击取消", Toast.LENGTH_SHORT).show();
                } else if (isContainsView(confirmBtn, eventX, eventY)) {
                    Toast.makeText(getContext(), "点击确定", Toast.LENGTH_SHORT).show();
                }
            }else{
                if (isContainsView(cancelBtn, eventX, eventY)) {
                    Toast.makeText(getContext(), "取消", Toast.LENGTH_SHORT).show();
                } else if (isContainsView(confirmBtn, eventX, eventY)) {
                    Toast.makeText(getContext(), "确定", Toast.LENGTH_SHORT).show();
                }
                cancelBtnIv.setImageResource(R.drawable.ic_speak_view_no);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cancelBtnIv.getLayoutParams();
                params.topMargin = dp2px(10);
                confirmBtnIv.setImageResource(R.drawable.ic_speak_view_ok);
                params = (LinearLayout.LayoutParams) confirmBtnIv.getLayoutParams();
                params.topMargin = dp2px(10);
                cancelBtnIv.requestLayout();
                confirmBtnIv.requestLayout();

            }
            // Runs for both tap and hold, undoing the dimming and pressed mic image set on down.
            ivSpeak.setImageResource(R.drawable.ic_speak_view_voice);
            cancelBtn.setAlpha(1f);
            confirmBtn.setAlpha(1f);
            isDown = false;
        }else if(event.getAction() == MotionEvent.ACTION_DOWN){
             // The checks run in order cancel, confirm, then bottom, so a button inside the bottom
             // area takes precedence. Returning true is what claims the following move and up
             // events for this view.
             startTime = System.currentTimeMillis();
            if(isContainsView(cancelBtn, eventX, eventY) ){
                isDown = true;
                cancelBtn.setAlpha(0.5f);
                return true;
            }  else if(isContainsView(confirmBtn, eventX, eventY) ){
                isDown = true;
                confirmBtn.setAlpha(0.5f);
                return true;
            }  else if(isContainsView(bottom, eventX, eventY)){
                ivSpeak.setImageResource(R.drawable.ic_speak_view_voice_p);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * An unlaid-out view has zero size, and the resulting empty RectF contains no point, so the
     * check returns false.
     */
    private boolean isContainsView(View view, float x, float y) {
        RectF rectF = calcViewScreenLocation(view);
        return rectF.contains(x, y);
    }


    public RectF calcViewScreenLocation(View view) {
        int[] location = new int[2];
        // 获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
        view.getLocationOnScreen(location);
        // Built from the view's current on-screen top-left corner plus its width and height, so it
        // follows the view as the animation moves top.
        return new RectF(location[0], location[1], location[0]
                + view.getWidth(), location[1] + view.getHeight());
    }
    /**
     * Uses the system display density and rounds to nearest. Example: 10 dp at density 2.75 gives
     * 27.5 + 0.5 = 28.0, which truncates to 28 px.
     */
    public static int dp2px(float dp) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
