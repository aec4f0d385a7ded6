// Stand-in for CommonTabLayoutMediator (com.view.util), written from this app's calls: links a
// TabLayout to a ViewPager2 through material's TabLayoutMediator.
package com.view.util;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class CommonTabLayoutMediator {

    private final TabLayoutMediator mediator;

    public CommonTabLayoutMediator(TabLayout tabLayout, ViewPager2 viewPager,
                                   TabLayoutMediator.TabConfigurationStrategy strategy) {
        mediator = new TabLayoutMediator(tabLayout, viewPager, strategy);
    }

    public void attach() {
        mediator.attach();
    }
}
