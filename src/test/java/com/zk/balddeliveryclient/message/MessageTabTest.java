/*
 * Checks the message tab for a new user. Message types appear as tabs with unread marks, each type
 * lists its rows, opening a message marks it read, and a confirm dialog marks everything read. The
 * tests rely on the stub server's seeded messages, whose titles, counts and times they assert.
 */
package com.zk.balddeliveryclient.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.activity.MoreLimitActivity;
import com.zk.balddeliveryclient.activity.message.publish.PublishMessageDetailActivity;

import org.junit.Test;

public class MessageTabTest extends MessageAppTest {

    /**
     * Set by openMessageTab; the tests read views through it afterwards.
     */
    MainActivity main;

    /** Logs in as a new user and opens the message tab. */
    RecyclerView openMessageTab() {
        main = loginNewUser();
        click(main, R.id.tv_tab_message);
        return view(main, R.id.rvMsg);
    }

    @Test
    public void messagesAreListedByTypeWithUnreadMarksAndReadOnOpening() {
        RecyclerView msgs = openMessageTab();
        RecyclerView tabs = view(main, R.id.rvTab);
        // A new user has unread messages, so the tab badge shows.
        assertEquals(View.VISIBLE, view(main, R.id.tv_msg_num).getVisibility());
        assertEquals(2, tabs.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(tabs, 1, R.id.rtxTip).getVisibility());
        assertEquals(3, msgs.getAdapter().getItemCount());
        assertEquals("新品秒杀开抢", text(row(msgs, 0, R.id.tvTitle)));
        assertEquals("2023.12月20日", text(row(msgs, 2, R.id.tvTime)));
        assertEquals(View.VISIBLE, row(msgs, 0, R.id.rtxTip).getVisibility());

        // Opening the first message starts the screen its type leads to and clears that row's
        // unread tip at once.
        click(msgs.findViewHolderForAdapterPosition(0).itemView);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MoreLimitActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(View.GONE, row(msgs, 0, R.id.rtxTip).getVisibility());

        click(tabs.findViewHolderForAdapterPosition(1).itemView);
        // Fetched again after the switch, so the rows asserted next are those of the second type.
        msgs = view(main, R.id.rvMsg);
        assertEquals("社区便利店转让", text(row(msgs, 0, R.id.tvTitle)));
        assertEquals("面积：80", text(row(msgs, 0, R.id.tvArea)));
        click(msgs.findViewHolderForAdapterPosition(0).itemView);
        PublishMessageDetailActivity detail = next(main, PublishMessageDetailActivity.class);
        assertEquals("社区便利店转让", text(view(detail, R.id.etTitle)));
        ((SmartRefreshLayout) view(main, R.id.srf)).autoRefresh();
        // After a refresh the second tab's tip is gone, because the message opened above was read.
        later(3000);
        assertEquals(View.GONE, row(tabs, 1, R.id.rtxTip).getVisibility());
    }

    @Test
    public void allMessagesAreMarkedReadOnceConfirmed() {
        RecyclerView msgs = openMessageTab();
        click(main, R.id.llTitle);
        // Cancelling the dialog must leave every unread mark and the badge as they were.
        click("取消");
        assertEquals(View.VISIBLE, row(msgs, 0, R.id.rtxTip).getVisibility());
        assertEquals(View.VISIBLE, view(main, R.id.tv_msg_num).getVisibility());

        click(main, R.id.llTitle);
        click("确定");
        // Confirming marks everything read; after the wait, the re-fetched rows and the badge have
        // lost their marks.
        later(3000);
        msgs = view(main, R.id.rvMsg);
        assertEquals(View.GONE, row(msgs, 0, R.id.rtxTip).getVisibility());
        assertEquals(View.GONE, view(main, R.id.tv_msg_num).getVisibility());
    }
}
