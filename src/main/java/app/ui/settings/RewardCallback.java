package app.ui.settings;

import app.ui.ResultListener;

/**
 * Passed to AdProvider.showRewardAd: rewardListener hears whether the reward was granted.
 */
public class RewardCallback {
    public final ResultListener rewardListener;

    public RewardCallback(ResultListener rewardListener) {
        this.rewardListener = rewardListener;
    }
}
