package app.project.dialog;

/**
 * Scrolls to the last project row, not to the footer that follows it.
 */
public final class ScrollToBottomRunnable implements Runnable {

    public final ProjectFragment callback;

    @Override
    public final void run() {
        ProjectFragment projectFragment = this.callback;
        int scrollPosition = projectFragment.projectAdapter.getData().size() - 1;
        projectFragment.binding.recyclerView.scrollToPosition(scrollPosition);
    }

    public ScrollToBottomRunnable(ProjectFragment projectFragment) {
        this.callback = projectFragment;
    }
}
