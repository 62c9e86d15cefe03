package feed.list

import android.util.Log
import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.android.zero.feed.presentation.recycleview.GlobalRecyclerView

private const val TAG = "ListFeedFragment"

internal class LoadStateObserver(private val globalRecyclerView: GlobalRecyclerView, private val recyclerView: RecyclerView): (CombinedLoadStates) -> Unit {
    /**
     * Progress and error views follow refresh state; the list stays visible unless the load
     * finished empty.
     */
    override fun invoke(state: CombinedLoadStates) {
        Log.d(TAG,"Loading states = "+ state.refresh +" eop = "+ state.append.endOfPaginationReached)
        if (state.refresh is LoadState.Loading) {
            globalRecyclerView.binding.progressBar.visibility = View.VISIBLE
        } else {
            globalRecyclerView.binding.progressBar.visibility = View.GONE
        }
        if(state.refresh is LoadState.Error){
            globalRecyclerView.showError()
            return
        }else {
            globalRecyclerView.binding.errorView.visibility = View.GONE
        }
        // An empty list after the last page means nothing came back, so the error view is shown
        // and the visible reset below is skipped.
        if (state.source.refresh is LoadState.NotLoading &&
            state.append.endOfPaginationReached) {
            // Throws if no adapter is attached to the recycler view.
            val count = recyclerView.adapter?.itemCount!!
            if (count<1){
                Log.d(TAG,"No data received from backend")
                globalRecyclerView.showError()
                return
            }
        }
        Log.d(TAG,"Some data received from backend count = ${recyclerView.adapter?.itemCount}")
        globalRecyclerView.binding.recyclerView.visibility = View.VISIBLE
        globalRecyclerView.binding.errorView.visibility = View.GONE
    }
}
