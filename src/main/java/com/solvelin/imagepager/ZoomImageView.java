/*
 * Draws its drawable through its own Matrix and drives zoom and pan from computeScroll, one
 * animation frame at a time. After a new image, or while hidden, initialized goes false, and the
 * next visible frame calls fitToView to fit the whole image in the view. The gesture and scale
 * listeners are built with this view. The package-visible fields they can reach, such as scale,
 * baseX, baseY, pivot and pivoting, are what the frame loop reads. ZoomAnimator supplies an amount
 * added to scale, while the Scroller moves the translation.
 */
package com.solvelin.imagepager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;
import android.widget.Scroller;

// this view takes a large bitmap and displays a portion of it while dealing with gestures
public class ZoomImageView extends ImageView
{
	/**
	 * This is the upper zoom limit. fitToView raises it to startScale when fitting already needs
	 * more, and canZoomIn then returns false.
	 */
	float maxScale = 2.5f;

	private int type;
	
	/**
	 * The focus point for pivot zooms. setClampedPivot keeps its y within the image's vertical
	 * extent.
	 */
	PointF pivot = new PointF();

	int fitMode = 1;

	private final GestureDetector.SimpleOnGestureListener simpleGestureListener = new ZoomGestureListener(this);
	private final ScaleGestureDetector.SimpleOnScaleGestureListener simpleScaleListener = new ZoomScaleListener(this);
	
	private float centerX;
	private float centerY;
			
	private GestureDetector gestureDetector;
	private ScaleGestureDetector scaleGestureDetector;
	private boolean initialized;
	/**
	 * Read by computeScroll as the starting translation of an animation, taken at scale `scale`.
	 */
	float baseX;
	float baseY;
	/**
	 * True for a zoom about pivot. False for a zoom back to the fitted position, which ends
	 * exactly on startScale.
	 */
	boolean pivoting;
	// used to lock bounds checking
	boolean boundsLocked;
	/**
	 * The base scale that the animator's current value is added to during an animation.
	 */
	float scale;
	/**
	 * The fit-to-view scale. Any matrix scale above it counts as zoomed.
	 */
	float startScale;
	float imageWidth;
	float imageHeight;
	Matrix matrix;
	private Scroller scroller;
	ZoomAnimator animator;
	ZoomImageStateListener stateChangeListener;
	
	private ZoomableView touchEventListener;

	public ZoomImageView(Context context)
	{
		super(context);
		initView();
	}

	public ZoomImageView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initView();
	}

	public ZoomImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView();
	}

	/**
	 * Reads only the x scale. Every matrix this class sets scales both axes equally, so x stands
	 * for both.
	 */
	final float getScaleFromMatrix(Matrix matrix)
	{
		float[] values = new float[9];
		matrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	/**
	 * Clamps y between baseY and baseY plus the drawable height at scale, and keeps x as given.
	 * Example: baseY 100, height 400 and scale 2 give a range of 100 to 900.
	 */
	final void setClampedPivot(PointF pivot)
	{
		float maxY = this.baseY
				+ getDrawable().getIntrinsicHeight()
				* this.scale;
		float newPivotY = pivot.y < this.baseY ? this.baseY : pivot.y;
		newPivotY = newPivotY > maxY ? maxY : newPivotY;
		this.pivot.set(pivot.x, newPivotY);
	}

	final float getTranslateX(Matrix matrix)
	{
		float[] values = new float[9];
		matrix.getValues(values);
		return values[Matrix.MTRANS_X];
	}

	final float getTranslateY(Matrix matrix)
	{
		float[] values = new float[9];
		matrix.getValues(values);
		return values[Matrix.MTRANS_Y];
	}

	private void initView()
	{
		// Type 2 centers the image vertically in fitToView. Any other value pins it to the top.
		type = 2;
		initialized = false;
		pivoting = false;
		scroller = new Scroller(getContext());
		animator = new ZoomAnimator(this, getContext());

		// isInEditMode is true in layout previews, where no gesture detectors are created.
		if (!isInEditMode())
		{
			gestureDetector = new GestureDetector(getContext(),
					simpleGestureListener);
			scaleGestureDetector = new ScaleGestureDetector(getContext(),
					simpleScaleListener);
		}

		matrix = new Matrix();
		matrix.reset();

		imageWidth = 0;
		imageHeight = 0;
		startScale = 0;
		centerX = 0;
		centerY = 0;
	}
	
	// if the view is not within view bounds, scroll it back in
	private void scrollIntoBounds()
	{
		// Translations are truncated to whole pixels because Scroller works in ints.
		float currentScale = this.getScaleFromMatrix(this.matrix);
		int tempXDistance = 0;
		int tempYDistance = 0;
		float tempX = 0;
		float tempY = 0;
		tempXDistance = (int) (this.imageWidth * currentScale);
		tempYDistance = (int) (this.imageHeight * currentScale);
		tempX = (int) this.getTranslateX(this.matrix);
		tempY = (int) this.getTranslateY(this.matrix);

		int finalXDistance = 0;
		int finalYDistance = 0;

		float farPointX = tempXDistance + tempX;
		float farPointY = tempYDistance + tempY;

		// Per axis, an image larger than the view must cover it, so a gap at either edge is
		// closed. A smaller image must lie wholly inside, so an edge past either side is pulled
		// back. Example: view width 1000 and an image 1500 wide at x 200 give a correction of
		// -200.
		if (tempXDistance > this.getWidth())
		{
			if (tempX > 0)
			{
				finalXDistance = (int) (0 - tempX);
			}
			else if (farPointX < this.getWidth())
			{
				finalXDistance = (int) (this.getWidth() - farPointX);
			}
		}
		else
		{
			if (tempX < 0)
			{
				finalXDistance = (int) (0 - tempX);
			}
			else if (farPointX > this.getWidth())
			{
				finalXDistance = (int) (this.getWidth() - farPointX);
			}
		}

		if (tempYDistance > this.getHeight())
		{
			if (tempY > 0)
			{
				finalYDistance = (int) (0 - tempY);
			}
			else if (farPointY < this.getHeight())
			{
				finalYDistance = (int) (this.getHeight() - farPointY);
			}
		}
		else
		{
			if (tempY < 0)
			{
				finalYDistance = (int) (0 - tempY);
			}
			else if (farPointY > this.getHeight())
			{
				finalYDistance = (int) (this.getHeight() - farPointY);
			}
		}

		// Only a nonzero correction starts the Scroller, and computeScroll then applies its
		// offsets frame by frame.
		if (Math.abs(finalXDistance) > 0 || Math.abs(finalYDistance) > 0)
		{
			this.scroller.abortAnimation();
			this.scroller.startScroll((int) tempX, (int) tempY,
					finalXDistance, finalYDistance);
			ViewCompat.postInvalidateOnAnimation(this);
		}
		
	}
	
	private void fitToView()
	{
		imageWidth = getDrawable().getIntrinsicWidth();
		imageHeight = getDrawable().getIntrinsicHeight();

		// Compares aspect ratios: a relatively wider image fills the width and a taller one fills
		// the height. Example: a 2000x1000 image in a 1000x1000 view gives 2 >= 1, startScale 0.5,
		// centerX 0, and centerY 250 when type is 2.
		if (imageWidth / imageHeight >= getWidth() / (float) getHeight())
		{
			startScale = getWidth() / imageWidth; // fill width, move up/down
		}
		else
		{
			startScale = getHeight() / imageHeight;
		}
		
		if (startScale > maxScale)
		{
			maxScale = startScale;
		}
		
		centerX = (getWidth() - imageWidth * startScale) / 2;     
		
		if (this.type == 2)  
		    centerY = (getHeight() - imageHeight* startScale) / 2; 
		else
		    centerY = 0;
		
		matrix.reset();
		matrix.setScale(startScale, startScale);
		matrix.postTranslate(centerX, centerY);
	}
	
	public boolean isZoomed() 
	{
		// Compares against the fitted scale only, so any zoom above fit counts, whatever the
		// translation.
		return getScaleFromMatrix(matrix) > startScale;
	}
	
	public boolean canZoomIn()
	{
		// Returns false before the first fit, and also when the fit scale already reaches
		// maxScale.
		if (!initialized || startScale >= maxScale)
			return false;
		else
			return true;
	}

	@Override
	public void computeScroll()
	{
		super.computeScroll();
		
		// A hidden view drops its fit, so it is refitted on the next visible frame.
		if (!this.isShown())
		{
			initialized = false;
			return;
		}
		
		boolean needsInvalidate = false;

		// A running scroll keeps the current scale and moves only the translation to the
		// Scroller's position.
		if (this.scroller.computeScrollOffset())
		{
			float currentScale = this.getScaleFromMatrix(this.matrix);
			this.matrix.reset();
			this.matrix.setScale(currentScale, currentScale);
			this.matrix.postTranslate(this.scroller.getCurrX(),
					this.scroller.getCurrY());
			needsInvalidate = true;
		}
			
		if (this.animator.update())
		{
			// Scale is the stored base scale plus the animator's current value. A zoom back out ends
			// on startScale itself, as that sum can land a rounding step above it.
			float scale = !this.pivoting && this.animator.getInterpolatedFraction() == 1f ? this.startScale
					: this.scale + this.animator.getCurrentValue();
			this.matrix.reset();
			this.matrix.setScale(scale, scale);
			float x;
			float y;

			// A pivot zoom keeps the pivot fixed on screen by scaling each edge's distance from it
			// by scale / this.scale. Example: pivot.x 500, baseX 100, and this.scale 1 going to
			// scale 2 give x = 500 - 400 * 2 = -300.
			if (this.pivoting)
			{
				x = this.pivot.x - (this.pivot.x - this.baseX) * scale
						/ this.scale;
				y = this.pivot.y - (this.pivot.y - this.baseY) * scale
						/ this.scale;
			}
			else
			{
				// Zooming back out slides the translation linearly from the base to the fitted
				// center as the fraction runs from 0 to 1.
				x = this.baseX
						+ (this.animator.getInterpolatedFraction() * (this.centerX - this.baseX));
				y = this.baseY
						+ (this.animator.getInterpolatedFraction() * (this.centerY - this.baseY));
			}

			this.matrix.postTranslate(x, y);
			needsInvalidate = true;
		}
		else if (this.pivoting)
		{
			// After a pivot zoom's animation ends and no scroll is running, the image is pulled
			// back into bounds unless boundsLocked is set. This repeats each frame but does
			// nothing once the image is in bounds.
			if (this.scroller.isFinished() && !this.boundsLocked)
			{
				this.scrollIntoBounds();
			}
		}

		if (!this.initialized)
		{
			// Waits for a drawable with positive width. Until then every frame requests another,
			// so this loop polls until the image arrives.
			if (this.getDrawable() != null
					&& this.getDrawable().getIntrinsicWidth() > 0)
			{
				// Pending scrolls and animations are cancelled before refitting, so they cannot
				// overwrite the new matrix on a later frame.
				if (this.scroller != null)
					this.scroller.abortAnimation();
				if (this.animator != null)
					this.animator.stop();
				this.pivoting = false;
				this.boundsLocked = false;
				
				fitToView();
				
				this.initialized = true;
			}
			ViewCompat.postInvalidateOnAnimation(this);
		}
		else
		{
			if (needsInvalidate)
			{
				ViewCompat.postInvalidateOnAnimation(this);
			}
		}
	}

	@Override
	protected void drawableStateChanged()
	{
		super.drawableStateChanged();
		// Requests a frame while unfitted, once the view has a laid-out width, so computeScroll
		// gets a chance to fit.
		if (this.getWidth() > 0 && !initialized)
			ViewCompat.postInvalidateOnAnimation(this);
	}

	public ZoomImageStateListener getOnZoomImageStateChangeListener() 
	{
		return this.stateChangeListener;
	}
	
	public float getStartScale()
	{
		return startScale;
	}

	public int getType()
	{
		return type;
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		// super.onDraw is not called, so only this view's matrix positions the drawable.
		Drawable dr = getDrawable();
		
		if (dr != null)
		{
			canvas.save();
			canvas.concat(matrix);
			dr.draw(canvas);
			canvas.restore();
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Both detectors are evaluated before combining, so the scale detector sees every event
		// even when the gesture detector consumes it.
		boolean result = gestureDetector.onTouchEvent(event);
		boolean scaleResult = scaleGestureDetector.onTouchEvent(event);			
		boolean mine = result || scaleResult;
		return mine || super.onTouchEvent(event);
	}
	
	public void setInitialized(boolean initialized)
	{
		this.initialized = initialized;
	}

	@Override
	public void setImageBitmap(Bitmap bm)
	{
		super.setImageBitmap(bm);

		// Any non-null image resets the fit so the next frame refits it. The listener hears of a
		// load only when the bitmap has width.
		if (bm != null)
		{
			if (bm.getWidth() > 0)
			{
				if (this.stateChangeListener != null)
					this.stateChangeListener.onImageLoaded(true);
			}
			this.initialized = false;
		}
	}

	@Override
	public void setImageDrawable(Drawable drawable)
	{
		super.setImageDrawable(drawable);

		// Same rule as setImageBitmap: a non-null drawable forces a refit, and only a positive
		// intrinsic width reports a load.
		if (drawable != null)
		{
			if (drawable.getIntrinsicWidth() > 0)
			{
				if (this.stateChangeListener != null)
					this.stateChangeListener.onImageLoaded(true);
			}
			this.initialized = false;
		}
	}
	
	public void setOnGetTouchEventListener(ZoomableView l)
	{
		this.touchEventListener = l;
	}
	
	public void setOnZoomImageStateChangeListener(ZoomImageStateListener l) 
	{
		this.stateChangeListener = l;
	}
	
	@Override
	public void setTag(Object tag)
	{		
		super.setTag(tag);
		
		// A String tag is reported to the state listener as a load failure. Other tags are only
		// stored.
		if (this.stateChangeListener != null && tag instanceof String)
		{
			this.stateChangeListener.onLoadFailed((String)tag);
		}
	}
	
	public void setType(int type)
	{
		this.type = type;
	}
}
