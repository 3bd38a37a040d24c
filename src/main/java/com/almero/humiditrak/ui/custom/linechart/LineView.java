/*
 * Draws a chart laid out as fixed-width columns, one per data point, where each column shows an
 * icon bitmap, a rounded value with its unit, a segment to the next point and a bottom label that
 * may span several lines split on commas. setData supplies a LineData whose x values and
 * per-column label styles set the measured width and drive both drawing passes. onDraw paints the
 * column backgrounds first, then each data set, then notifies the draw-finish listener. Releasing
 * a touch selects the column under the finger, repaints the old and new columns and reports the
 * index. Setters only store state, so callers must invalidate or request layout themselves.
 */
package com.almero.humiditrak.ui.custom.linechart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class LineView extends View {

    // Receives the index of the column under the finger when a touch is released inside one; it is
    // called before touchDownIndex changes and before the column repaints.
    public interface OnGridClickListener {
        void onClick(int index);
    }

    // onDraw calls this on every pass, including the partial repaints caused by the column
    // invalidations in onTouchEvent.
    public interface OnDrawFinishListener {
        void onFinish();
    }

    // Column width in pixels; it sets the measured width, each column's centre x and the hit-test
    // rectangles.
    private static final int DEFAULT_GRID_WIDTH = 80;
    private static final int DEFAULT_MAX_YVALUE = 100;
    private static final int DEFAULT_MIN_YVALUE = 0;
    // Used as the divisor for auto-scale padding and also as a 10 px horizontal inset on segment
    // ends when values are drawn below the icons.
    private static final int DEFAULT_YVALUE_OFFSET = 10;
    private static final int DEFAULT_XVALUE_OFFSET = 5;
    private static final int DEFAULT_VISIBLE_GRID_COUNT = 7;
    private static final int DEGREE_90 = 90;

    Paint linePaint = new Paint();
    Paint dotPaint = new Paint();
    Paint gridPaint = new Paint();
    Paint xLabelPaint = new Paint();
    Paint rectPaint = new Paint();
    @SuppressWarnings("CanBeFinal")
    private Context context;

    private int mViewWidth, mViewHeight;

    // Column drawn with the select colours; -1 means no column is selected. Only a touch release
    // or setTouchDownIndex changes it.
    int touchDownIndex = -1;
    // The column that was selected before the latest release, kept so that its column can be
    // repainted in the normal colour.
    int lastTouchDownIndex = -1;
    private OnGridClickListener onGridClickListener;
    private OnDrawFinishListener onDrawFinishListener;

    private LineData mData;
    private int mGridWidth = DEFAULT_GRID_WIDTH;
    // Top of the value axis; a value equal to it lands at y = 0. When autoScale is on, drawLine
    // recomputes this, mMinYValue and mYValueOffset on every pass, so their setters only take
    // effect with autoScale off.
    private int mMaxYValue = DEFAULT_MAX_YVALUE;
    private int mMinYValue = DEFAULT_MIN_YVALUE;
    private int mYValueOffset = DEFAULT_YVALUE_OFFSET;
    private boolean autoScale = true;
    private boolean includeLabel = true;
    private Typeface dateLabelFont;
    private Typeface valueLabelFont;

    // One label string per column, with commas separating the lines. Its size is the column count
    // used by the grid, the measured width and hit-testing.
    private List<String> mXVals = new ArrayList<>();
    // Per-column colours and text size, indexed in parallel with mXVals, so it must be at least as
    // long as mXVals.
    private List<XLabel> mXLabels = new ArrayList<>();

    private int dottedLineColor = Color.BLACK;
    private boolean isLineDashed = true;
    private boolean drawLastLine = false;
    // previousSize and currentSize hold the column counts from the last two setData calls.
    private int previousSize = 0;
    private int currentSize = 0;
    private boolean drawValueLabelAboveImage = true;
    // Pixels trimmed from both ends of every segment.
    private float pointMargin;

    // Only the fixed paint settings are made here; dot, grid and label colours and sizes are set
    // per column while drawing, and the line colour is set per segment.
    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.BLUE);

        rectPaint.setStyle(Paint.Style.FILL);
        rectPaint.setAntiAlias(true);
        rectPaint.setColor(Color.WHITE);

        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setAntiAlias(true);
        dotPaint.setTextAlign(Paint.Align.CENTER);

        gridPaint.setStyle(Paint.Style.FILL);
        gridPaint.setAntiAlias(true);

        xLabelPaint.setStyle(Paint.Style.FILL);
        xLabelPaint.setAntiAlias(true);
        xLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public LineView(Context context) {
        this(context, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The backgrounds must come first, because the icons, values and segments are painted over
        // the column fills.
        drawBackgroundGrid(canvas);
        drawLine(canvas);

        // This fires at the end of each draw, once everything is painted.
        if (onDrawFinishListener != null) {
            onDrawFinishListener.onFinish();
        }
    }

    private void drawBackgroundGrid(Canvas canvas) {
        // A new paint is built on every draw, so changes to dottedLineColor or isLineDashed show
        // on the next draw.
        Paint backgroundLinePaint = getLinePaint();

        // draw grid
        for (int i = 0; i < mXVals.size(); i++) {
            gridPaint.setColor(mXLabels.get(i).getmGridColor());
            if (touchDownIndex != -1 && touchDownIndex == i) {
                gridPaint.setColor(mXLabels.get(i).getmGridSelectColor());
            }
            Rect rect = new Rect();
            // The fill is inset by 1 px on each side, leaving a 2 px gap where a divider at i *
            // mGridWidth shows; with width 80, column 2 spans x 161 to 239.
            rect.set(i * mGridWidth + 1, 0, mGridWidth * (i + 1) - 1, mViewHeight);
            // Dividers are drawn only when values sit below the icons, and each one is drawn
            // before its column fill.
            if (!drawValueLabelAboveImage) {
                drawChartLine(canvas, backgroundLinePaint, i);
            }
            canvas.drawRect(rect, gridPaint);

        }
        // The extra divider falls at mXVals.size() * mGridWidth, the right edge of the last
        // column.
        if (drawLastLine && !drawValueLabelAboveImage) {
            drawChartLine(canvas, backgroundLinePaint, mXVals.size());
        }
    }

    private void drawChartLine(Canvas canvas, Paint backgroundLinePaint, int index) {
        Path path = new Path();
        // A full-height vertical path at the left edge of the column with this index.
        path.moveTo(index * mGridWidth, 0);
        path.lineTo(index * mGridWidth, mViewHeight);
        canvas.drawPath(path, backgroundLinePaint);
    }

    /**
     * 当数据超出最大最小值范围时, 是否自动设置偏移
     *
     * @param autoScale autoScale
     */
    public void setAutoScale(boolean autoScale) {
        this.autoScale = autoScale;
    }

    /**
     * 作曲线或者点的最远两个点y轴坐标距离从mData中找到
     *
     * @param canvas canvas
     */
    private void drawLine(Canvas canvas) {

        // averageLabelHeight stays 0 when the axis range is zero, so every label line is then
        // drawn with its baseline at the bottom edge.
        float scaleValue, averageLabelHeight = 0;

        if (mXLabels.size() == 0) {
            return;
        }

        // 自动设置偏移
        if (autoScale) {
            // Pads the range by a tenth of the data span, rounded up; for yMax 68.4 and yMin 41.2
            // the offset is ceil(2.72) = 3, giving max 69 + 3 = 72 and min 41 - 3 = 38.
            mYValueOffset = (int) Math.ceil((mData.getYMax() - mData.getYMin()) / (DEFAULT_YVALUE_OFFSET * 1.0f));
            mMaxYValue = (int) (Math.ceil(mData.getYMax()) + mYValueOffset);
            mMinYValue = (int) (Math.floor(mData.getYMin()) - mYValueOffset);
        }

        // Equal limits would divide by zero, so one pixel per unit is used instead.
        if (mMaxYValue == mMinYValue) {
            scaleValue = 1;
        } else {
            xLabelPaint.setTextSize(mXLabels.get(0).getmTextSize());
            Rect labelTextBounds = new Rect();
            xLabelPaint.getTextBounds(mXLabels.get(0).getmXVal(), 0, mXLabels.get(0).getmXVal().length(), labelTextBounds);
            averageLabelHeight = labelTextBounds.height();
            // With includeLabel true the full height maps the range; for height 400 and range 34
            // that is about 11.76 px per unit, so the value 50 lands at (72 - 50) * 11.76 ≈ 259.
            // With false, three label heights are kept free below.
            if (includeLabel) {
                scaleValue = (float) (mViewHeight) / (mMaxYValue - mMinYValue);
            } else {
                scaleValue = (float) (mViewHeight - averageLabelHeight * 3) / (mMaxYValue - mMinYValue);
            }
        }

        for (LineDataSet lineDataSet : mData.getDataSets()) {
            linePaint.setStrokeWidth(lineDataSet.getLineWidth());
            for (int i = 0; i < lineDataSet.getYVals().size(); i++) {
                // Centre of column i; with width 80, i = 2 gives 200.
                int currX = i * mGridWidth + mGridWidth / 2;
                Entry entry = lineDataSet.getEntryForXIndex(i);
                Entry entryNext = null;
                Rect rect = new Rect();
                // draw value
                if (-9999 != entry.getVal()) {
                    dotPaint.setColor(entry.getmTextColor());
                    dotPaint.setTextSize(entry.getmTextSize());
                    // The icon is decoded from its resource for every point on every draw, then
                    // centred on (currX, value y).
                    Bitmap b = BitmapFactory.decodeResource(context.getResources(), entry.getmBitmapRes());
                    canvas.drawBitmap(b, currX - b.getWidth() / 2, (mMaxYValue - entry.getVal()) *
                            scaleValue - b.getHeight() / 2, dotPaint);

                    // Bounds of the number without its unit; the height places the text and also
                    // sizes the overlap test below.
                    dotPaint.getTextBounds(Math.round(entry.getVal()) + "", 0, (Math.round(entry.getVal()) + "").length(), rect);

                    if (touchDownIndex != -1 && touchDownIndex == i) {
                        rectPaint.setColor(mXLabels.get(i).getmGridSelectColor());
                    } else {
                        rectPaint.setColor(mXLabels.get(i).getmGridColor());
                    }
                    // Above: the baseline sits one text height over the icon centre. Below: it
                    // sits one text height plus the full icon height under the centre.
                    if (drawValueLabelAboveImage) {
                        canvas.drawText(Math.round(entry.getVal()) + entry.getmUnit(), currX, (mMaxYValue - entry
                                .getVal()) * scaleValue - rect.height(), dotPaint);
                    } else {
                        canvas.drawText(Math.round(entry.getVal()) + entry.getmUnit(), currX, (mMaxYValue - entry
                                .getVal()) * scaleValue + rect.height() + b.getHeight(), dotPaint);
                    }
                }

                // draw line
                if (1 != lineDataSet.getYVals().size()) {
                    // the last point is drawn together with the one before it
                    if (i == lineDataSet.getYVals().size() - 1) {
                        // This ends this data set; the next one is drawn after it. The last
                        // column's icon, value and label were already drawn in the i == size - 2
                        // pass.
                        break;
                    }

                    // Set only when a segment is possible; the i == size - 2 block relies on this,
                    // since the point count is then at least 2.
                    entryNext = lineDataSet.getEntryForXIndex(i + 1);

                    // Each segment takes its colour from whether its end point is in the normal
                    // range.
                    linePaint.setColor(entryNext.isValueInNormalRange() ? lineDataSet.getFillColor() : lineDataSet.getFillWarningColor());

                    if (-9999 != entry.getVal() && -9999 != entryNext.getVal()) {
                        // ascent is negative, so subtracting it adds the font's full height to the
                        // measured text size. rect is filled here because both values passed the
                        // -9999 check.
                        float averageHeight = rect.height() - dotPaint.ascent() + dotPaint.descent();
                        float averageWidth = rect.width() - dotPaint.ascent() + dotPaint.descent();
                        // Each end is moved vertically by averageHeight only when the segment is
                        // steep enough, as decided by the helpers below.
                        float startPointVerticalOffset = getStartPointVerticalOffset(entry, entryNext, scaleValue, averageHeight, averageWidth);
                        float endPointVerticalOffset = getEndPointVerticalOffset(entry, entryNext, scaleValue, averageHeight, averageWidth);

                        // With width 80, i = 0, pointMargin 4 and values above, the segment runs
                        // from x 40 + 4 + 5 = 49 to x 120 - 4 = 116.
                        canvas.drawLine(currX + (drawValueLabelAboveImage ? 0 : DEFAULT_YVALUE_OFFSET) + pointMargin + 5,
                                (mMaxYValue - entry.getVal()) * scaleValue + startPointVerticalOffset, (i + 1) * mGridWidth + mGridWidth / 2 - (drawValueLabelAboveImage ? 0 : DEFAULT_YVALUE_OFFSET) - pointMargin,
                                (mMaxYValue - entryNext.getVal()) * scaleValue + endPointVerticalOffset, linePaint);
                    }
                }

                // The label lines are stacked from the bottom: line j has its baseline at height -
                // h * (n - 1.5j), so with two lines that is H - 2h and H - 0.5h.
                String[] labelLines = mXVals.get(i).split(",");

                xLabelPaint.setTextSize(mXLabels.get(i).getmTextSize());
                xLabelPaint.setColor(mXLabels.get(i).getmTextColor());

                for (int j = 0; j < labelLines.length; j++) {
                    Rect labelBounds = new Rect();
                    xLabelPaint.getTextBounds(labelLines[j], 0, labelLines[j].length(), labelBounds);
                    canvas.drawText(labelLines[j], i * mGridWidth + mGridWidth / 2,
                            mViewHeight - averageLabelHeight * (labelLines.length - j * 3f / 2), xLabelPaint);
                }

                // Because the loop stops at the last index, the final column is drawn here from
                // the second-to-last pass. With a single entry this branch never runs.
                if (i == lineDataSet.getYVals().size() - 2) {
                    // Moves to the centre of the final column, so its icon, value and label use
                    // that column's x.
                    currX = (i + 1) * mGridWidth + mGridWidth / 2;
                    // draw value and current line
                    if (-9999 != entryNext.getVal()) {
                        dotPaint.setColor(entryNext.getmTextColor());
                        dotPaint.setTextSize(entryNext.getmTextSize());
                        Bitmap b = BitmapFactory.decodeResource(context.getResources(), entryNext.getmBitmapRes());
                        canvas.drawBitmap(b, currX - b.getWidth() / 2, (mMaxYValue - entryNext
                                        .getVal()) * scaleValue - b.getHeight() / 2,
                                dotPaint);

                        Rect nextValueBounds = new Rect();
                        dotPaint.getTextBounds(Math.round(entryNext.getVal()) + "", 0, (Math
                                .round(entryNext.getVal()) + "").length(), nextValueBounds);
                        if (drawValueLabelAboveImage) {
                            canvas.drawText(Math.round(entryNext.getVal()) + entryNext.getmUnit(), currX, (mMaxYValue - entryNext
                                    .getVal()) * scaleValue - nextValueBounds.height(), dotPaint);
                        } else {
                            canvas.drawText(Math.round(entryNext.getVal()) + entryNext.getmUnit(), currX, (mMaxYValue - entryNext
                                    .getVal()) * scaleValue + nextValueBounds.height() + b.getHeight(), dotPaint);
                        }
                    }

                    // draw date text
                    String[] nextLabelLines = mXVals.get(i + 1).split(",");

                    xLabelPaint.setTextSize(mXLabels.get(i + 1).getmTextSize());
                    // Only the final column's label uses the text select colour; every other
                    // column uses its normal text colour.
                    xLabelPaint.setColor(mXLabels.get(i + 1).getmTextSelectColor());

                    for (int j = 0; j < nextLabelLines.length; j++) {
                        Rect labelBounds = new Rect();
                        xLabelPaint.getTextBounds(nextLabelLines[j], 0, nextLabelLines[j].length(), labelBounds);
                        canvas.drawText(nextLabelLines[j], currX, mViewHeight - averageLabelHeight * (nextLabelLines.length - j * 3f / 2), xLabelPaint);
                    }
                }
            }
        }
    }

    /**
     * 画start点在线下方时的offset
     *
     * @param entry       start点
     * @param nextEntry   end点
     * @param scaleValue  比例尺
     * @param averageHeight 数字高度
     * @param averageWidth  数字宽度
     * @return 偏移距离
     */
    private float getStartPointVerticalOffset(Entry entry, Entry nextEntry, float scaleValue, float averageHeight, float averageWidth) {
        // A negative offset moves the start point up on screen when values are above the icons; a
        // positive one moves it down when they are below.
        if (drawValueLabelAboveImage) {
            return isLowerEnough(entry, nextEntry, scaleValue, averageHeight, averageWidth) ? -averageHeight : 0;
        } else {
            return isHigherEnough(entry, nextEntry, scaleValue, averageHeight, averageWidth) ? averageHeight : 0;
        }

    }

    /**
     * 画end点在上方时的offset
     *
     * @param entry       start点
     * @param nextEntry   end点
     * @param scaleValue  比例尺
     * @param averageHeight 数字高度
     * @param averageWidth  数字宽度
     * @return 偏移距离
     */
    private float getEndPointVerticalOffset(Entry entry, Entry nextEntry, float scaleValue, float averageHeight, float averageWidth) {
        // Mirrors the start case: the end point moves when the segment falls steeply (values
        // above) or rises steeply (values below).
        if (drawValueLabelAboveImage) {
            return isHigherEnough(entry, nextEntry, scaleValue, averageHeight, averageWidth) ? -averageHeight : 0;
        } else {
            return isLowerEnough(entry, nextEntry, scaleValue, averageHeight, averageWidth) ? averageHeight : 0;
        }
    }

    // True only for a rising value whose pixel rise is steep enough; equal values always give
    // false.
    private boolean isLowerEnough(Entry entry, Entry nextEntry, float scaleValue, float averageHeight, float averageWidth) {
        if (entry.getVal() >= nextEntry.getVal()) {
            return false;
        }
        double distance = (nextEntry.getVal() - entry.getVal()) * scaleValue;
        return isLineOverlapLabel(distance, averageHeight, averageWidth);
    }

    // True only for a falling value whose pixel drop is steep enough; equal values always give
    // false.
    private boolean isHigherEnough(Entry entry, Entry nextEntry, float scaleValue, float averageHeight, float averageWidth) {
        if (entry.getVal() <= nextEntry.getVal()) {
            return false;
        }
        double distance = (entry.getVal() - nextEntry.getVal()) * scaleValue;
        return isLineOverlapLabel(distance, averageHeight, averageWidth);
    }

    private boolean isLineOverlapLabel(double distance, float averageHeight, float averageWidth) {
        // Compares the segment's angle from vertical with the angle of the text box's half-width
        // diagonal. With width 80 and a 30 by 40 label, the threshold angle is 90 - atan(30/20) ≈
        // 33.7°; a 150 px rise gives 90 - atan(150/80) ≈ 28.1°, which is no larger, so the result
        // is true.
        return ((DEGREE_90 - Math.toDegrees(Math.atan(distance / mGridWidth))) <=
                (DEGREE_90 - Math.toDegrees(Math.atan(averageHeight / (averageWidth / 2)))));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The coordinates are relative to the view, which matches the column rectangles starting
        // at x 0.
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            // Nothing happens on press; because the method returns true for it, the view keeps
            // receiving the gesture and so gets the release.
            case MotionEvent.ACTION_DOWN:

                break;
            case MotionEvent.ACTION_UP:
                // Invalidating the old selection's column makes it repaint in its normal colours
                // once touchDownIndex moves.
                lastTouchDownIndex = touchDownIndex;

                Rect rect1 = new Rect();
                rect1.set(lastTouchDownIndex * mGridWidth, 0, (lastTouchDownIndex + 1) * mGridWidth, mViewHeight);
                invalidate(rect1);

                // The selection changes only when a listener is set and the release falls inside a
                // column; otherwise touchDownIndex keeps its value. These hit rectangles are not
                // inset, so the gaps count too.
                for (int i = 0; i < mXVals.size(); i++) {
                    Rect rect = new Rect();
                    rect.set(i * mGridWidth, 0, mGridWidth * (i + 1), mViewHeight);

                    if (null != onGridClickListener) {
                        if (rect.contains((int) x, (int) y)) {
                            onGridClickListener.onClick(i);
                            touchDownIndex = i;
                            invalidate(rect);
                            // Columns do not overlap, so the first match ends the search.
                            return true;
                        }
                    }
                }
                break;
        }
        // Every action is reported as consumed.
        return true;
    }

    private int measureWidth(int measureSpec) {
        // The natural width is the column count times the column width, for example 10 * 80 = 800
        // px.
        int defaultSize = mGridWidth * mXVals.size();
        return getMeasurement(measureSpec, defaultSize);
    }

    private int measureHeight(int measureSpec) {
        // The natural height is 0, so under AT_MOST or UNSPECIFIED the chart measures 0 high; only
        // an EXACTLY height gives it room to draw.
        int defaultSize = 0;
        return getMeasurement(measureSpec, defaultSize);
    }

    // UNSPECIFIED takes the natural size, AT_MOST caps it at the spec, and EXACTLY takes the spec.
    private int getMeasurement(int measureSpec, int defaultSize) {
        int specSize = MeasureSpec.getSize(measureSpec);
        int specMode = MeasureSpec.getMode(measureSpec);
        int result;
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = defaultSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(defaultSize, specSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            default:
                result = defaultSize;
                break;
        }
        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both sizes are stored, because drawing reads mViewHeight for the value scale, the
        // divider length and the label positions.
        mViewWidth = measureWidth(widthMeasureSpec);
        mViewHeight = measureHeight(heightMeasureSpec);
        setMeasuredDimension(mViewWidth, mViewHeight);
    }

    private Paint getLinePaint() {
        Paint paint = new Paint();
        paint.setStrokeWidth(1);
        paint.setColor(dottedLineColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        if (isLineDashed) {
            // The dash pattern is 10 px drawn, then 10 px skipped.
            paint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
        }
        return paint;
    }

    public OnGridClickListener getOnGridClickListener() {
        return onGridClickListener;
    }

    public void setOnGridClickListener(OnGridClickListener onGridClickListener) {
        this.onGridClickListener = onGridClickListener;
    }

    public int getTouchDownIndex() {
        return touchDownIndex;
    }

    // The selection changes without a repaint; the caller must invalidate.
    public void setTouchDownIndex(int touchDownIndex) {
        this.touchDownIndex = touchDownIndex;
    }

    public int getmGridWidth() {
        return mGridWidth;
    }

    // The measured width depends on this, so the caller must request layout for the new width to
    // apply.
    public void setmGridWidth(int mGridWidth) {
        this.mGridWidth = mGridWidth;
    }

    public int getmMaxYValue() {
        return mMaxYValue;
    }

    public void setmMaxYValue(int mMaxYValue) {
        this.mMaxYValue = mMaxYValue;
    }

    public int getmMinYValue() {
        return mMinYValue;
    }

    public void setmMinYValue(int mMinYValue) {
        this.mMinYValue = mMinYValue;
    }

    public int getmYValueOffset() {
        return mYValueOffset;
    }

    public void setmYValueOffset(int mYValueOffset) {
        this.mYValueOffset = mYValueOffset;
    }

    public boolean isIncludeLabel() {
        return includeLabel;
    }

    public void setIncludeLabel(boolean includeLabel) {
        this.includeLabel = includeLabel;
    }

    public void setDateLabelFont(Typeface dateLabelFont) {
        this.dateLabelFont = dateLabelFont;
        // A null font is ignored, and the paint keeps its previous typeface.
        if (dateLabelFont != null && xLabelPaint != null) {
            xLabelPaint.setTypeface(dateLabelFont);
        }
    }

    public void setValueLabelFont(Typeface valueLabelFont) {
        this.valueLabelFont = valueLabelFont;
        if (valueLabelFont != null && dotPaint != null) {
            dotPaint.setTypeface(valueLabelFont);
        }
    }

    public void setmBottomTextList(List<String> mXVals) {
        // Replaces only the label strings; mXLabels stays as it was and must still cover every
        // index.
        this.mXVals = mXVals;
    }

    public void setData(LineData data) {
        // mData must be set before any draw in which labels exist, since drawLine reads its range
        // and data sets. The new column count changes the measured width only after a layout
        // request.
        mData = data;
        mXVals = mData.getXVals();
        mXLabels = mData.getXLabels();
        previousSize = currentSize;
        currentSize = mXVals.size();
    }

    public void setDottedLineColor(int dottedLineColor) {
        this.dottedLineColor = dottedLineColor;
    }

    public boolean isAutoScale() {
        return autoScale;
    }

    public OnDrawFinishListener getDrawFinishListener() {
        return onDrawFinishListener;
    }

    public void setDrawFinishListener(OnDrawFinishListener onDrawFinishListener) {
        this.onDrawFinishListener = onDrawFinishListener;
    }

    public void setDrawLastLine(boolean drawLastLine) {
        this.drawLastLine = drawLastLine;
    }

    public static int getDefaultVisibleGridCount() {
        return DEFAULT_VISIBLE_GRID_COUNT;
    }

    public int getFrameCount() {
        // The column count from the latest setData.
        return currentSize;
    }

    public void setLineDashed(boolean lineDashed) {
        isLineDashed = lineDashed;
    }

    public void setDrawValueLabelAboveImage(boolean drawValueLabelAboveImage) {
        this.drawValueLabelAboveImage = drawValueLabelAboveImage;
    }

    public int getNewFrameCount() {
        // The growth since the previous setData, never below zero: going from 7 to 10 columns
        // gives 3, and from 10 to 5 gives 0.
        return Math.max(currentSize - previousSize, 0);
    }

    public void setPointMargin(float pointMargin) {
        this.pointMargin = pointMargin;
    }
}
