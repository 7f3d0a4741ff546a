/*
 * Animates a page curl over a child PageView, keeping the existing children as the page being
 * turned. A main-looper handler posts message 1, and each message recomputes the curl and
 * invalidates the view. dispatchDraw clips the page to the uncovered area, draws the folded front
 * and back triangles with gradient shading, then moves timeStep one step. timeStep rises by
 * stepLen up to maxStep, waits 1800 ms, and then falls below 0. When advanceStep or the curl limit
 * ends the turn, finishDraw cancels the pending messages and lets the page draw its final state.
 */
package ctrip.android.hotel.view.common.widget.turner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.HotelAttrs;

public class PageTurnerView extends RelativeLayout
{
    /*
     * 页面相关
     */
    private PageView   page;
    private int        pageId;
    private Drawable   pageBackground;
    private Drawable   backPage;

    /*
     * 角相关
     */
    private int        corner;
    private Rect       bounds   = new Rect();          // 正在显示页面的rect
    private PointF     startPoint = new PointF();
    private PointF     endPoint = new PointF();
    private PointF     cornerPoint = new PointF();

    /*
     * 曲线相关
     */
    private Path       frontPath;                      // 正面的pagepath
    private Path       backPath;                       // 背面页面的pagepath
    private Path       curlPath;
    /**
     * Degrees derived from the fold slope in updateCurl.
     */
    private float      rotation;
    private float      foldX;

    /*
     * 动画相关
     */
    private int        timeStep;                        // 当前的step
    public float       mPivotX;                          // X位置
    private int        stepLen = 1;                     //动画步长
    public int         mWhere=0;                        //记录哪个方向翻页
    public boolean     isBgInit=true;                   //前页背景是否已初始化
    public boolean     isBackInit=true;                 //后页背景是否已初始化

    private boolean    turning;                         // 是否正在动画中
    private boolean    stepping;
    /**
     * Upper bound of timeStep and the point where the animation turns back.
     */
    private int        maxStep  = 40;                   // 步数
    /**
     * Divisor mapping timeStep to the pivot: pivot = timeStep / stepScale * width.
     */
    private float      stepScale = 40;                  // 步主要控制放大缩小的尺度
    private long       stepDelay = 50;                  // 每步的间隔

    private int        shadowColor = 0;            // 阴影背景颜色
    private int        startColor = 0xFFFFFFFF;       // 背面页面颜色的开始
    private int        endColor = 0xFFEEEEEE;         // 背面页面颜色的结束

    /*
     * layout参数
     */
    private FrameLayout textLayout;                    // 字体的layout
    private TextView   textView;                       // 字体形象
    private Bitmap     textBackground;                 // 字体背景
    private String     text;                           // 字体text
    private int        offsetX;                        // x偏移量
    private int        offsetY;                        // y偏移量

    /*
     * 辅助运算参数
     */
    private float      cornerSize;                     // 角的大小
    private float      cornerX;                        // 角的x轴值
    private float      cornerY;                        // 角的y轴值
    private float      foldY;                          // 折叠点的y值
    private float      centerX;
    private float      centerY;

    public static final int KEEP = 0;                  // 保留当前翻页 Where
    public static final int NEXT = 1;                  // 向后翻 Where
    public static final int LAST = 2;                  // 向前翻 Where

    /**
     * Message 1 drives the frame loop. It does not re-post while stepping is true, because in that
     * mode frames come from stepPageTurn calls.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1){
                refreshUI();
                // 已请求停止时不再继续
                if (stopRequested){
                        return;
                }

                if (!stepping){
                    Message fmsg = obtainMessage(1);
                    sendMessageDelayed(fmsg, stepDelay);
                }
            }
        }
    };

    /**
     * Resource ids read from XML; -1 means the attribute was absent, and onFinishInflate then
     * leaves that background alone.
     */
    private int        layoutBackgroundRes = -1;
    private int        textBackgroundRes   = -1;
    private boolean    stopRequested = false;
    private boolean    reversing = false;

    public PageTurnerView(final Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout and looks up the page and text views. The other
     * constructor leaves page, textLayout and textView null.
     */
    public PageTurnerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.hotel_pager_turner_view, this, true);
        readAttributes(context, attrs);
        page = (PageView) this.findViewById(R.id.relativeLayout1);
        // 读入text的layout
        textLayout = (FrameLayout) this.findViewById(R.id.text_layout);
        // 读入text
        textView = (TextView) this.findViewById(R.id.text_view);

        // 默认未指定page与corner
        this.pageId = -1;
        this.corner = -1;

        setupDensity();
    }

    /**
     * 设置文字背景
     * @param drw
     */
    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    public void setTextBackground(Bitmap drw) {
        if (drw != null) {
            textBackground = drw;
            textView.setBackground(new BitmapDrawable(textBackground));
        }
    }

    /**
     * 设置text
     *
     * @param str text
     */
    public void setText(String str) {
        if (str != null) {
            this.text = str;
            textView.setText(text);
        }
    }

    /**
     * 设置动画大小
     */
    private void setupDensity() {
        // Converts 10 dp to pixels for the current screen density.
        this.cornerSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, this
                .getResources().getDisplayMetrics());
    }

    /**
     * 设置当前的page背景
     *
     * @param bmp
     */
    public void setPageBackground(Bitmap bmp) {
        if (bmp != null) {
            page.setPageBackground(bmp);
        }
    }

    /**
     * 从Xml文件中获取相关属性
     *
     * @param context
     * @param attrs
     */
    private void readAttributes(final Context context, final AttributeSet attrs) {
        if (null != attrs) {
            // Indices follow the styleable: 0 is the text, 1 is the text background and 2 is the
            // layout background.
            TypedArray attructys = context.obtainStyledAttributes(attrs, HotelAttrs.Styleable.PageTurnerView);
            text = attructys.getString(0);
            layoutBackgroundRes = attructys.getResourceId(2, -1);
            textBackgroundRes = attructys.getResourceId(1, -1);
            attructys.recycle();
        }
    }

    /**
     * load完成所有layout对象
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 当前page翻页效果
        if (pageId != -1)
        {
            page = (PageView) this.findViewById(pageId);
            if (null != page)
            {
                page.setPageTurner(this);
            }
        }

        // 字体layout背景
        if (layoutBackgroundRes != -1)
        {
            textLayout.setBackgroundResource(layoutBackgroundRes);
        }

        // 字体背景
        if (textBackgroundRes != -1)
        {
            textView.setBackgroundResource(textBackgroundRes);
        }

        // 字体text
        if (text != null)
        {
            this.textView.setText(text);
        }
    }

    public void setPageId(int id)
    {
        pageId = id;
        // The view is looked up among this layout's descendants. If it is not found, page becomes
        // null and turns are skipped until a page is set.
        page = (PageView) this.findViewById(pageId);
        if (page != null)
        {
            page.setPageTurner(this);
        }
    }

    public int getPageId()
    {
        return pageId;
    }

    public void setPage(PageView view)
    {
        page = view;
    }

    public PageView getPage()
    {
        return page;
    }

    public void setCorner(int corner)
    {
        this.corner = corner;
    }

    public int getCorner()
    {
        return corner;
    }

    @Override
    protected void dispatchDraw(final Canvas canvas)
    {
        // updateCurl runs first on every draw, because of short-circuit evaluation. It rebuilds
        // the paths, and the clip is handed to the page only while the turn is active.
        if (updateCurl() && turning && page != null)
        {
            page.setClipPath(curlPath);
        }

        super.dispatchDraw(canvas);
        // The paths keep their last built values, so they are drawn here even after updateCurl
        // stops rebuilding them.
        if (frontPath != null && backPath != null)
        {
            drawFrontPage(canvas);
            drawBackPage(canvas);
        }

        // The step advances after drawing, so each frame shows the state for the timeStep it
        // started with.
        if (turning)
        {
            if(!advanceStep()){
                finishDraw(canvas);
            }
        }
        else {
            finishDraw(canvas);
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if (turning)
        {
            // Resumes the frame loop when the view is reattached in the middle of a turn.
            mHandler.sendMessageDelayed(mHandler.obtainMessage(1), stepDelay);
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        mHandler.removeMessages(1);
        super.onDetachedFromWindow();
    }

    /**
     * Runs when advanceStep returns false or the turn was already off. It clears the turning and
     * stepping modes so the next startPageTurn begins cleanly.
     */
    private void finishDraw(Canvas canvas){
        mHandler.removeMessages(1);
        if (page != null)
        {
                page.drawAfterTurn(canvas);
        }
        turning = false;
        stepping = false;
    }

    public void startPageTurn(final int step)
    {
        // Resolves the page lazily when only an id was set.
        if (page == null && pageId != -1)
        {
            // 找到属于page的page
            page = (PageView) this.findViewById(pageId);
        }

        if (page != null)
        {
            // 保存page的turner
            page.setPageTurner(this);

            // 保存背景相关
            Drawable background = page.getPageBackground();
            // The page's background, back-page drawable and corner replace the stored ones only
            // when present. Otherwise the values from an earlier turn are kept.
            if (null != background)
            {
                pageBackground = background;
            }

            //保存背页相关
            Drawable back = page.getBackPage();
            if(null != back){
                backPage = back;
            }

            // 保存corner
            int pageCorner = page.getCorner();
            if (pageCorner != -1)
            {
                this.corner = pageCorner;
            }

            turning = true;
            timeStep = step;
            Message msg = mHandler.obtainMessage(1);
            // The first frame is posted after 10 ms; later frames use stepDelay.
            mHandler.sendMessageDelayed(msg, 10);
        }
    }

    public void stepPageTurn(){
        // Manual mode: the first call marks stepping and starts the turn at the current timeStep.
        // Later calls only redraw, with mPivotX supplied from outside.
        if (stepping){
          refreshUI();
          return;
        }

        stepping=true;
        startPageTurn(timeStep);
    }

    /**
     * 刷新
     */
    public void refreshUI(){
        updateCurl();
        invalidate();
    }

    private boolean advanceStep()
    {
        boolean result = true;

        // At or past maxStep the step is reversed and the next frame is delayed 1800 ms. With
        // maxStep 40 and stepLen 1, the steps go 0..40, pause, then 39 down to -1.
        if (timeStep >= maxStep){
          timeStep -= stepLen;
          mHandler.removeMessages(1);
          Message msg = mHandler.obtainMessage(1);
          mHandler.sendMessageDelayed(msg, 1800);
          reversing = true;
        }
        else if (timeStep < maxStep && timeStep >= 0){
          if (reversing){
            // A pending stopAnim request ends the turn on the next frame, whichever direction it
            // is moving.
            if (stopRequested){
                stopRequested = false;
                result = false;
            }else{
                timeStep -= stepLen;
            }
          }else{
              if(stopRequested){
                  stopRequested = false;
                  result = false;
              }else{
                    timeStep += stepLen;
              }
          }
        }
        else if (timeStep < 0){
            reversing = false;
            result = false;
        }

        return result;
    }

    private boolean updateCurl()
    {
        boolean result = false;

        // Outside 0..maxStep nothing is rebuilt and false is returned, so the page clip is left
        // unchanged.
        if ((timeStep >= 0) && (timeStep <= maxStep) && page != null)
        {
            // The geometry uses the drawing rect of the page's first child; only its right and
            // bottom are used as width and height.
            page.getChildAt(0).getDrawingRect(bounds);

            // 设置偏移量
            offsetX = 0;
            offsetY = 0;

            // 其他初始属性
            float width = bounds.right;
            float height = bounds.bottom;

            // In manual stepping mode, mPivotX keeps whatever the caller stored in it.
            if (!stepping){
                // 更新X值
                mPivotX = timeStep / stepScale * width;
            }


            // 指到曲线的极点
            float limit = (height * width * 1.1f) / (height + width);

            if (mPivotX >= limit)
            {
                turning = false;
            }
            else
            {
                // 创建曲线path
                curlPath = new Path();
                backPath = new Path();
                frontPath = new Path();

                // Example: pivot 100 and width 400 give tan = 400/(100-400) ≈ -1.333, and
                // hypotenuse = 100 * -1.333 ≈ -133.3.
                float tan = width / (mPivotX - width);
                float hypotenuse = mPivotX * tan;

                startPoint.x = 0;
                startPoint.y = 0;
                endPoint.x = width;
                endPoint.y = height;

                float pivot = mPivotX;

                // 根据角调整起止点
                if ((corner & 1) != 0) {
                    startPoint.x = width;
                    endPoint.x = 0;
                    pivot = width - pivot;
                }

                if ((corner & 2) != 0) {
                    startPoint.y = height;
                    endPoint.y = 0;
                }

                // The corner point is always the bottom-right of the bounds, whichever corner is
                // chosen.
                cornerPoint.x = width;
                cornerPoint.y = height;

                // 造曲线
                rotation = (float) Math.atan(buildCurl(cornerPoint, startPoint, endPoint, pivot, tan, hypotenuse));
                // The negated arctangent of the slope returned by buildCurl is converted from
                // radians to degrees.
                rotation = (float) (-rotation * 180.0 / 3.1415926);

                result = true;
            }
        }

        return result;
    }

    /**
     * Computes fold point B and edge points A and E from the corner c, start s and end e, and
     * fills the three paths. Example with corner (400,600), t -1.333 and b -133.3: the shared term
     * is 2b/(t+1/t) = 128, so x1 = 272, y1 = 128/t + 540 = 444 and beginY ≈ 466.7.
     */
    private float buildCurl(final PointF c, final PointF s, final PointF e, final float offsetPos,
            final float t, final float b)
    {
        float cornerX = c.x;
        float cornerY = c.y;

        View child = page.getChildAt(0);
        int childOffsetX = child.getLeft();
        int childOffsetY = child.getTop();

        float beginY = cornerY + b;
        float y1 = (float) (2.0 * b / (t + 1.0 / t)) / t + 0.9f * cornerY;
        float x1 = cornerX - (float) (2.0 * b / (t + 1.0 / t));

        // The returned slope of the line from B to the pivot feeds the rotation in updateCurl.
        float y = (cornerY - y1) / (x1 - mPivotX);

        float x0 = offsetPos - 20;
        float beginX = s.x;

        foldX = offsetX + x1;
        foldY = offsetY + y1;
        // The start corner, the fold point and their midpoint are stored for the gradient
        // endpoints in the draw methods.
        this.cornerX = offsetX + s.x;
        this.cornerY = offsetY + s.y;
        this.centerX = (this.cornerX + foldX) / 2;
        this.centerY = (this.cornerY + foldY) / 2;

        // curlPath is in the page's coordinates, shifted by the child's left and top. It traces A,
        // D, C, H, E, B back to A, which is the part of the page that is still flat, and is used
        // as the page clip.
        curlPath.moveTo(childOffsetX + beginX, childOffsetY + beginY); /* A */
        curlPath.lineTo(childOffsetX + s.x, childOffsetY + e.y); /* D */
        curlPath.lineTo(childOffsetX + e.x, childOffsetY + e.y); /* C */
        curlPath.lineTo(childOffsetX + e.x, childOffsetY + s.y); /* H */
        curlPath.lineTo(childOffsetX + x0, childOffsetY + s.y); /* E */
        curlPath.lineTo(childOffsetX + x1, childOffsetY + y1); /* B */
        curlPath.lineTo(childOffsetX + beginX, childOffsetY + beginY); /* A */

        // backPath is the triangle A, B, E, where the folded-over back of the page shows.
        backPath.moveTo(offsetX + beginX, offsetY + beginY);
        backPath.lineTo(x1 + offsetX, offsetY + y1); /* B */
        backPath.lineTo(offsetX + x0, offsetY + s.y); /* E */
        backPath.lineTo(offsetX + beginX, offsetY + beginY); /* A */

        // frontPath is the triangle A, E and the start corner H, filled by drawFrontPage.
        frontPath.moveTo(offsetX + beginX, offsetY + beginY);
        frontPath.lineTo(offsetX + x0, offsetY + s.y); /* E */
        frontPath.lineTo(offsetX + s.x, offsetY + s.y); /* H */
        frontPath.lineTo(offsetX + beginX, offsetY + beginY); /* A */

        return y;
    }

    private void drawFrontPage(final Canvas canvas)
    {
        // 基本翻页在子View前
        canvas.save();
        // The clip confines the background, the page's front side and the shadow to the front
        // triangle.
        canvas.clipPath(frontPath, Region.Op.INTERSECT);
        canvas.translate(offsetX, offsetY);
        if (null != pageBackground)
        {
            pageBackground.setBounds(0, 0, bounds.right, bounds.bottom);
            pageBackground.draw(canvas);
        }

        if(null != page){
            page.drawFrontSide(canvas);
        }

        // 画阴影
        if (timeStep <= maxStep && centerX > 2)
        {
            LinearGradient lg = new LinearGradient(centerX, centerY, centerX
                    + (cornerX - centerX) / (timeStep + 1), centerY + (cornerY - centerY)
                    / (timeStep + 1), shadowColor, 0x00000000, Shader.TileMode.CLAMP);
            Paint p = new Paint();
            p.setShader(lg);
            canvas.drawPath(frontPath, p);
        }

        canvas.restore();
    }

    private void drawBackPage(final Canvas canvas)
    {
        canvas.save();

        //帮定背页的路径
        canvas.clipPath(backPath, Region.Op.INTERSECT);

        //绘制背页
        if (null != backPage)
        {
            backPage.setBounds(0, 0, bounds.right, bounds.bottom);
            backPage.draw(canvas);
        }

        if(null != page){
           page.drawBackSide(canvas);
        }
        canvas.restore();

        //渲染第一个折叠处
        canvas.save();

        // The first band runs from the center a quarter of the way toward the fold, going from
        // startColor to endColor.
        LinearGradient lr = new LinearGradient(centerX,centerY,centerX - (centerX - foldX)/4,centerY - (centerY - foldY)/4,startColor,endColor,Shader.TileMode.CLAMP);
        Paint bp = new Paint();
        bp.setShader(lr);
        canvas.drawPath(backPath, bp);
        canvas.restore();


        //渲染第二个折叠处
        canvas.save();
        // The second band continues from that quarter point to the fold with the colors swapped,
        // so the shading is light, then darker, then light again.
        LinearGradient lr2 = new LinearGradient((centerX - (centerX - foldX)/4),(centerY - (centerY - foldY)/4),foldX,foldY,endColor,startColor,Shader.TileMode.CLAMP);
        Paint bp2= new Paint();
        bp2.setShader(lr2);
        canvas.drawPath(backPath, bp2);
        canvas.restore();
    }

    public int getmTimeStep() {
        return timeStep;
    }

    /**
     * Setting this during a turn moves the animation directly, since advanceStep and updateCurl
     * read the field on every frame.
     */
    public void setmTimeStep(int mTimeStep) {
        this.timeStep = mTimeStep;
    }

    public boolean getmStepping() {
        return stepping;
    }

    /**
     * Setting stepping to true stops the handler from re-posting, so frames then come only from
     * stepPageTurn or refreshUI.
     */
    public void setmStepping(boolean stepping) {
        this.stepping = stepping;
    }

    /**
     * stepLen is used both upward and downward, so larger values shorten both passes.
     */
    public void setmStepLen(int stepLen)
    {
        this.stepLen = stepLen;
    }

    public int getmStepLen(){
        return this.stepLen;
    }

    public void setmMaxStep(int maxStep)
    {
        this.maxStep = maxStep;
    }

    public int getmMaxStep(){
        return this.maxStep;
    }

    /**
     * Any value other than NEXT or LAST is stored as KEEP. Both init flags are reset to true
     * before the next turn.
     */
    public void setPreStart(int where){
        switch(where){
        case NEXT:
        case LAST:
            this.mWhere=where;
            break;
        case KEEP:
        default:
            this.mWhere=KEEP;
        }
        this.isBgInit=true;
        this.isBackInit=true;
    }

    /**
     * 停止动画
     */
    public void stopAnim(){
        Log.v("turner_dev"," stopAnim()");

        mHandler.removeMessages(1);
        reversing=false;
        stopRequested=true;

        startPageTurn(0);
    }

    public TextView getTextView(){
        return this.textView;
    }
}
