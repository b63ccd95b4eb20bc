/*
 * Scrolls the fragment's list to its last data row; with five projects it scrolls to index 4.
 */
package app.project.dialog;

public final class ScrollToBottomRunnable implements Runnable {

    public final ProjectFragment fragment;

    @Override
    public final void run() {
        int scrollPosition = fragment.projectAdapter.getData().size() - 1;
        fragment.binding.recyclerView.scrollToPosition(scrollPosition);
    }

    public ScrollToBottomRunnable(ProjectFragment projectFragment) {
        this.fragment = projectFragment;
    }
}
