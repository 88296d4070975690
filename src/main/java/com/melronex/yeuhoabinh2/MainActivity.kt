package com.melronex.yeuhoabinh2

import android.app.Activity
import android.app.Fragment
import android.os.Bundle
import android.view.View
import com.melronex.yeuhoabinh2.fragments.Tab10Fragment
import com.melronex.yeuhoabinh2.fragments.Tab1Fragment
import com.melronex.yeuhoabinh2.fragments.Tab2Fragment
import com.melronex.yeuhoabinh2.fragments.Tab3Fragment
import com.yeuhoabinh.tronbogiaimagiacmothoivandiemlanhdu.R

/** The page that the tab shown last has loaded; each tab sets it. */
var urlCurrent = ""

/** The launcher: a button per tab above the container that shows the chosen tab; it opens on tab 1. */
class MainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        if (savedInstanceState == null) show(Tab1Fragment.newInstance(1))
        findViewById<View>(R.id.tab1).setOnClickListener { show(Tab1Fragment.newInstance(1)) }
        findViewById<View>(R.id.tab2).setOnClickListener { show(Tab2Fragment.newInstance(2)) }
        findViewById<View>(R.id.tab3).setOnClickListener { show(Tab3Fragment.newInstance(3)) }
        findViewById<View>(R.id.tab10).setOnClickListener { show(Tab10Fragment.newInstance(10)) }
    }

    private fun show(fragment: Fragment) {
        fragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }
}
