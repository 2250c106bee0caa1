/*
 * Image view that loads a SmartImage off the UI thread and shows the resulting bitmap. Every
 * setImageUrl and setImageContact overload builds a WebImage or ContactImage and passes it to the
 * four-argument setImage. That method shows an optional loading resource, cancels this view's
 * previous task, and queues a new SmartImageTask on a pool shared by all instances. The task's
 * completion handler shows the bitmap, or the fallback resource when the bitmap is null, then
 * calls the optional listener. cancelAllTasks replaces the shared pool, so it affects every
 * instance at once.
 */
package com.loopj.android.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SmartImageButton extends ImageView {
    /**
     * Size of the shared pool: across all instances at most four loads run at once, and later ones
     * wait in the pool's queue.
     */
    private static final int LOADING_THREADS = 4;
    private static ExecutorService threadPool = Executors.newFixedThreadPool(LOADING_THREADS);

    /**
     * Last URL given to a setImageUrl overload; it starts empty and is not changed by
     * setImageContact or setImage, so after a contact load it still holds the earlier URL.
     */
    private String url = "";
    /**
     * Task most recently started by this view, kept only so the next setImage call can cancel it.
     */
    private SmartImageTask currentTask;

    public SmartImageButton(Context context) {
        super(context);
    }

    public SmartImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public String getUrl() {
        return url;
    }

    public void setImageUrl(String url) {
        this.url = url;
        setImage(new WebImage(url));
    }

    public void setImageUrl(String url, SmartImageTask.OnCompleteListener completeListener) {
        this.url = url;
        setImage(new WebImage(url), completeListener);
    }

    public void setImageUrl(String url, final Integer fallbackResource) {
        this.url = url;
        setImage(new WebImage(url), fallbackResource);
    }

    public void setImageUrl(String url, final Integer fallbackResource, SmartImageTask.OnCompleteListener completeListener) {
        this.url = url;
        setImage(new WebImage(url), fallbackResource, completeListener);
    }

    public void setImageUrl(String url, final Integer fallbackResource, final Integer loadingResource) {
        this.url = url;
        setImage(new WebImage(url), fallbackResource, loadingResource);
    }

    public void setImageUrl(String url, final Integer fallbackResource, final Integer loadingResource, SmartImageTask.OnCompleteListener completeListener) {
        this.url = url;
        setImage(new WebImage(url), fallbackResource, loadingResource, completeListener);
    }

    public void setImageContact(long contactId) {
        setImage(new ContactImage(contactId));
    }

    public void setImageContact(long contactId, Integer fallbackResource) {
        setImage(new ContactImage(contactId), fallbackResource);
    }

    public void setImageContact(long contactId, Integer fallbackResource, Integer loadingResource) {
        setImage(new ContactImage(contactId), fallbackResource, loadingResource);
    }

    public void setImage(final SmartImage image) {
        setImage(image, null, null, null);
    }

    public void setImage(final SmartImage image, SmartImageTask.OnCompleteListener completeListener) {
        setImage(image, null, null, completeListener);
    }

    public void setImage(final SmartImage image, final Integer fallbackResource) {
        // The fallback also serves as the loading resource here, so it is shown at once and stays
        // if the load yields no bitmap.
        setImage(image, fallbackResource, fallbackResource, null);
    }

    public void setImage(final SmartImage image, final Integer fallbackResource, SmartImageTask.OnCompleteListener completeListener) {
        setImage(image, fallbackResource, fallbackResource, completeListener);
    }

    public void setImage(final SmartImage image, final Integer fallbackResource, final Integer loadingResource) {
        setImage(image, fallbackResource, loadingResource, null);
    }

    public void setImage(final SmartImage image, final Integer fallbackResource, final Integer loadingResource, final SmartImageTask.OnCompleteListener completeListener) {
        // Set a loading resource
        if (loadingResource != null) {
            setImageResource(loadingResource);
        }

        // Cancel and existing tasks
        if (currentTask != null) {
            currentTask.cancel();
            currentTask = null;
        }

        // Set up the new task
        currentTask = new SmartImageTask(getContext(), image);
        currentTask.setOnCompleteHandler(new SmartImageTask.OnCompleteHandler() {
            @Override
            public void onComplete(Bitmap bitmap) {
                if (bitmap != null) {
                    setImageBitmap(bitmap);
                }
                else {
                    // A null bitmap with no fallback leaves whatever was shown before, such as the
                    // loading resource, in place.
                    if (fallbackResource != null) {
                        setImageResource(fallbackResource);
                    }
                }
                // The listener runs on both success and failure and gets no argument, so it cannot
                // tell them apart.
                if (completeListener != null) {
                    completeListener.onComplete();
                }
            }
        });

        // Run the task in a threadpool
        threadPool.execute(currentTask);
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
    }

    /**
     * shutdownNow interrupts running loads and drops queued ones from every instance, then a fresh
     * pool of the same size takes later requests; each view's currentTask still points at its old
     * task.
     */
    public static void cancelAllTasks() {
        threadPool.shutdownNow();
        threadPool = Executors.newFixedThreadPool(LOADING_THREADS);
    }
}
