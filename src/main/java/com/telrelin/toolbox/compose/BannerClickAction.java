/*
 * Binds one HomeBanner to a one-argument click handler so that it can run as a no-argument
 * Function0, for example as a click callback.
 */
package com.telrelin.toolbox.compose;

import com.telrelin.toolbox.bean.AppConfigBean;

public final class BannerClickAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 onClick;
    public final AppConfigBean.HomeBanner banner;

    /**
     * Arguments arrive as handler, banner, kind, which is not the field order.
     */
    public BannerClickAction(kotlin.jvm.functions.Function1 homeBanner, AppConfigBean.HomeBanner banner, int i) {
        this.kind = i;
        this.onClick = homeBanner;
        this.banner = banner;
    }

    @Override
    public final Object invoke() {
        // Each branch makes the same call, so kind never changes the outcome. The result of
        // onClick is dropped and Unit is returned.
        switch (this.kind) {
            case 0:
                this.onClick.invoke(this.banner);
                break;
            default:
                this.onClick.invoke(this.banner);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
