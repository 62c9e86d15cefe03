package com.android.zero.call;

import androidx.lifecycle.Observer;

import com.android.zero.feed.data.models.GeneRicPostCallResponse;

/**
 * type 0 forwards a call response to the status card; any other type does nothing.
 * Left out: the meeting-created branch (other types), whose meeting.MeetingFragment exists nowhere
 * and which nothing constructs; CreateMeetingFragment observes its own result (README).
 */
public final class MeetingObserver implements Observer {

    public final int type;



    public final Object owner;



    public MeetingObserver(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0:
                UserCallStatusCard.handleCallResponse((UserCallStatusCard) this.owner, (GeneRicPostCallResponse) obj);
                return;
        }
    }

}
