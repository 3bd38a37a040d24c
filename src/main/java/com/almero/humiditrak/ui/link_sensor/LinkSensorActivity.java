/*
 * Runs sensor linking as a sequence of numbered steps, each shown by displayView as a fragment
 * that replaces the one in R.id.container, with a timeline image tracking progress. Launch extras
 * shape the flow: a non-empty container id marks a reconnection, which ends after the connection
 * step, and the tips flag decides whether step 3 shows tips or hands off to the instrument details
 * screen. lastLoadedPosition and firstViewPosition together drive back navigation, which steps
 * down one position at a time until the first shown step and then finishes. The presenter supplies
 * branding for each step.
 */
package com.almero.humiditrak.ui.link_sensor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.base.BaseActivity;
import com.almero.humiditrak.ui.instrument_details.BaseInstrumentDetailsActivity;
import com.almero.humiditrak.ui.link_sensor.fragments.BaseLinkSensorFragment;
import com.almero.humiditrak.ui.link_sensor.fragments.ConnectCaseIntroFragment;
import com.almero.humiditrak.ui.link_sensor.fragments.LinkSensorConnectionFragment;
import com.almero.humiditrak.ui.link_sensor.fragments.LinkSensorFirstFragment;
import com.almero.humiditrak.ui.link_sensor.fragments.LinkSensorTipsFragment;
import com.almero.humiditrak.ui.my_instruments.MyInstrumentListBrandingConfiguration;

public class LinkSensorActivity extends BaseActivity implements ILinkSensorActivity {

    // ------------------------------------------------------------------
    // Injections

    @BindView(R.id.iv_timeline)
    protected ImageView timline;
    @BindView(com.ralrovo.safesound.R.id.toolbarTitleTextView)
    protected TextView tv_toolbar_title;
    @BindView(com.ralrovo.safesound.R.id.toolbarLeftImageView)
    protected ImageView iv_toolbar_back;
    @BindView(R.id.toolbarRightTextView)
    protected TextView toolbarRightButton;

    @BindView(R.id.main_container)
    @Nullable
    protected ViewGroup container;

    // ------------------------------------------------------------------
    // Fields

    private String containerIdentifier;
    /**
     * Assigned only in initPresenter; onCreate and displayView dereference it, so it must be set
     * before either runs.
     */
    private ILinkSensorPresenter presenter;
    /**
     * Set from outside through setBLinkingHandler and may stay null, which disableBlinkingHandler
     * tolerates.
     */
    private Handler blinkingHandler;
    private boolean mIsAddNewSensor = false;
    private boolean mShowTimeline = true;
    private boolean mShowTips = true;
    /**
     * When false, activityBack ignores both the toolbar arrow and the system back key.
     */
    private boolean mBackEnabled = true;
    /**
     * Step most recently passed to displayView, including steps that returned without swapping
     * fragments.
     */
    private int lastLoadedPosition;
    /**
     * Stays -1 until the first displayView call, then keeps that step; back navigation finishes
     * once lastLoadedPosition is no longer above it.
     */
    private int firstViewPosition = -1;
    /**
     * True when the launch intent carried a non-empty container id; setContainerIdentifier does
     * not change it later.
     */
    private boolean isReconnection = false;


    private static final String EXTRA_CONTAINER_IDENTIFIER = "container_id";
    private static final String EXTRA_IS_ADD_NEW_SENSOR = "isAddNewSensor";
    private static final String EXTRA_SHOW_TIMELINE= "showTimeline";
    /**
     * createIntent sets no value for this key, so mShowTips stays true unless the caller adds the
     * extra itself.
     */
    private static final String EXTRA_SHOW_TIPS= "showLinkingTips";


    /**
     * Passing a null or empty containerIdentifier starts a fresh link rather than a reconnection.
     */
    public static Intent createIntent(Context context, String containerIdentifier, boolean
                                      isAddNewSensor, boolean showTimeline) {
        Intent intent = new Intent(context, LinkSensorActivity.class);
        intent.putExtra(EXTRA_CONTAINER_IDENTIFIER, containerIdentifier);
        intent.putExtra(EXTRA_IS_ADD_NEW_SENSOR, isAddNewSensor);
        intent.putExtra(EXTRA_SHOW_TIMELINE, showTimeline);
        return intent;
    }

    @OnClick(com.ralrovo.safesound.R.id.toolbarLeftImageView)
    protected void onBack(View view) {
        activityBack();
    }

    @Override
    public void onBackPressed() {
        activityBack();
    }

    /**
     * Shared by the toolbar arrow and the system back key. Example: the flow enters at step 1 and
     * advances to 2. Back cancels linking if the connection fragment is showing and redisplays
     * step 1. A second back finishes, because 1 is not above firstViewPosition.
     */
    private void activityBack() {
        if (!mBackEnabled) {
            return;
        }

        // Because displayView uses commitNow, this lookup sees the current step's fragment
        // immediately.
        if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof LinkSensorConnectionFragment) {
            LinkSensorConnectionFragment fragment = (LinkSensorConnectionFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            fragment.cancelLinking();
        }

        if (lastLoadedPosition > firstViewPosition) {
            lastLoadedPosition--;
            displayView(lastLoadedPosition);
        } else {
            finishActivity();
        }
    }

    // ------------------------------------------------------------------
    // Lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When an extra is absent, the defaults are: not add-new, timeline and tips shown, and no
        // container id, which means not a reconnection.
        Intent intent = getIntent();
        if (intent != null) {
            mIsAddNewSensor = intent.getBooleanExtra(EXTRA_IS_ADD_NEW_SENSOR, false);
            mShowTimeline = intent.getBooleanExtra(EXTRA_SHOW_TIMELINE, true);
            mShowTips = intent.getBooleanExtra(EXTRA_SHOW_TIPS, true);
            containerIdentifier = intent.getStringExtra(EXTRA_CONTAINER_IDENTIFIER);
            isReconnection = !TextUtils.isEmpty(containerIdentifier);
        }

        // Keeps the screen on while linking runs. onStop clears it and onStart sets it again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Only a fresh start calls presenter.onStart, so recreation from saved state does not
        // restart the presenter.
        if (savedInstanceState == null) {
            presenter.onStart();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Pairs with onStart so the screen may sleep while this activity is not visible.
     */
    @Override
    protected void onStop() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();
    }

    // ------------------------------------------------------------------
    // BaseActivity implementation

    @Override
    public void initPresenter() {
        // Gives the presenter this activity as its ILinkSensorActivity immediately after obtaining
        // it.
        presenter = applicationComponent().provideLinkSensorPresenter();
        presenter.setLinkSensorActivity(this);
    }

    @Override
    public void initView() {
        setStatusBar();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_link_sensor);
    }

    /**
     * A null configuration leaves the toolbar and container unstyled; otherwise the title text is
     * set to the link-sensor string after the label mapper styles it.
     */
    @Override
    public void applyBranding(MyInstrumentListBrandingConfiguration brandingConfiguration) {
        if (brandingConfiguration != null) {
            // container is an optional binding and is null when the layout has no main_container.
            brandingConfiguration.getContainerMapper().applyBranding(container);
            brandingConfiguration.getToolbarMenuTitleLabelMapper().applyBranding(tv_toolbar_title);
            tv_toolbar_title.setText(R.string.link_sensor_activity_title);
            brandingConfiguration.getToolbarBackImageMapper().applyBranding(iv_toolbar_back);
        }
    }

    /**
     * Any returning activity ends this one, whatever its request or result code; the only launch
     * for a result here is the details screen from step 3.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        finishActivity();
    }

    // ------------------------------------------------------------------
    // Functionality

    /**
     * Loads the desired view.
     * @param position of the view that we want to show.
     */
    @Override
    public void displayView(int position) {
        BaseLinkSensorFragment activeFragment;
        // Both positions are recorded before the switch, so an unknown position or an
        // early-returning step 3 still updates lastLoadedPosition.
        lastLoadedPosition = position;

        if (firstViewPosition == -1) {
            firstViewPosition = position;
        }

        switch (position) {
            // The intro step has no timeline; the visibility check after the commit runs only for
            // positions above 0, so it stays hidden.
            case 0:
                timline.setVisibility(View.GONE);
                ConnectCaseIntroFragment linkSensorIntroductionFragment = ConnectCaseIntroFragment.newInstance(containerIdentifier);
                linkSensorIntroductionFragment.setIsAddNewSensor(mIsAddNewSensor);
                linkSensorIntroductionFragment.setBranding(presenter.getBrandingConfiguration(position));
                activeFragment = linkSensorIntroductionFragment;
                break;
            case 1:
                setTimelineToStep(1);
                LinkSensorFirstFragment linkSensorFirstFragment = LinkSensorFirstFragment.newInstance();
                linkSensorFirstFragment.setBranding(presenter.getBrandingConfiguration(position));
                activeFragment = linkSensorFirstFragment;
                break;
            case 2:
                // Clears pending blink callbacks before the connection step starts.
                disableBlinkingHandler();
                setTimelineToStep(2);
                LinkSensorConnectionFragment linkSensorConnectionFragment = LinkSensorConnectionFragment.newInstance(containerIdentifier);
                linkSensorConnectionFragment.setBranding(presenter.getBrandingConfiguration(position));
                activeFragment = linkSensorConnectionFragment;
                break;
            case 3:
                // A reconnection ends here without showing tips.
                if (isReconnection) {
                    finish();
                    return;
                } else if (!mShowTips) {
                    // Hands off to the details screen with request code 88, which is also passed
                    // as an extra; onActivityResult then finishes this activity.
                    Intent intent = BaseInstrumentDetailsActivity.newInstance(this, containerIdentifier);
                    intent.putExtra("requestCode", 88);
                    openActivityForResult(intent, 88);
                    return;
                } else {
                    setTimelineToStep(4);
                    LinkSensorTipsFragment linkSensorTipsFragment = LinkSensorTipsFragment.newInstance(containerIdentifier);
                    linkSensorTipsFragment.setBranding(presenter.getBrandingConfiguration(position));
                    activeFragment = linkSensorTipsFragment;
                    break;
                }
            default:
                return;
        }
        // Reached only by steps 0, 1 and 2 and the tips branch of 3; commitNow replaces the
        // fragment synchronously instead of queueing the transaction.
        blockUi();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, activeFragment).commitNow();

        // Example: with mShowTimeline false, steps 1 to 3 hide the image that setTimelineToStep
        // has just updated.
        if (position > 0) {
            timline.setVisibility(mShowTimeline ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDialogCancel() {

    }


    // ------------------------------------------------------------------
    // Getters / Setters

    public void setBLinkingHandler(Handler blinkingHandler) {
        this.blinkingHandler = blinkingHandler;
    }

    /**
     * Passing null to removeCallbacksAndMessages drops every pending callback and message on the
     * handler.
     */
    private void disableBlinkingHandler() {
        if (blinkingHandler != null) blinkingHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Same id that displayView and activityBack use for the step fragment.
     */
    @Override
    protected int getFragmentContainerLayoutId() {
        return R.id.container;
    }

    /**
     * Steps outside 1 to 4 leave the current image unchanged.
     */
    public void setTimelineToStep(int step) {
        switch (step) {
            case 1:
                timline.setImageResource(R.mipmap.pont_4_step_1);
                break;
            case 2:
                timline.setImageResource(R.mipmap.pont_4_step_2);
                break;
            case 3:
                timline.setImageResource(R.mipmap.pont_4_step_3);
                break;
            case 4:
                timline.setImageResource(R.mipmap.pont_4_step_4);
                break;
            default:
                break;
        }
    }

    /**
     * Hides the toolbar arrow, and through mBackEnabled also blocks the system back key.
     */
    @Override
    public void setBackEnabled(boolean enabled) {
        iv_toolbar_back.setVisibility(enabled ? View.VISIBLE : View.GONE);
        mBackEnabled = enabled;
    }

    /**
     * Affects fragments created by later displayView calls and the id sent to the details screen,
     * but not isReconnection.
     */
    @Override
    public void setContainerIdentifier(String containerIdentifier) {
        this.containerIdentifier = containerIdentifier;
    }
}
