package id.solodroid.nativetemplateslibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Stand-in for the native ad templates library, which no registry here serves: the view an ad is
 * shown in. The ad stand-in loads none, so there is no ad to draw.
 */
public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {
        setBackground(styles.getMainBackgroundColor());
    }

    /**
     * Ignores the ad; the real view shows it.
     */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
    }
}
