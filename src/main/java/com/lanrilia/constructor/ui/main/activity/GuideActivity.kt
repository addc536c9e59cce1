/*
 * Shows a full-screen ViewPager of guide pages and keeps the Circle indicator in step with the
 * page the user swipes to. onCreate sets the window flags, inflates the layout, wires the page
 * listener, and only then attaches an adapter that is handed this activity.
 */
package com.lanrilia.constructor.ui.main.activity

import android.app.Activity
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager

import com.lanrilia.constructor.R
import com.lanrilia.constructor.ui.main.viewpage.Circle
import com.lanrilia.constructor.ui.main.viewpage.MyPagerAdapter

class GuideActivity : FragmentActivity() {
    private var circle:Circle?=null
    private var activity: Activity? = null
    private var viewPager: ViewPager? = null
    private var mAdapter: MyPagerAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, because Android throws once
        // content has been added.
        initActivity()
        setContentView(R.layout.activity_guide)
        activity = this
        viewPager = findViewById<ViewPager>(R.id.viewPager)
        circle= findViewById<Circle>(R.id.circle)
        scrollPager()
        mAdapter = MyPagerAdapter(supportFragmentManager)
        // The adapter receives this activity before it is set on the pager, so its pages can reach
        // it from the start.
        mAdapter!!.setForActivity(activity!!)

        viewPager!!.setAdapter(mAdapter)
    }

    private fun initActivity() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
    private fun scrollPager() {
        viewPager!!.addOnPageChangeListener (object: ViewPager.SimpleOnPageChangeListener() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The zero-based page index goes straight to the indicator, so the first page
                // selects circle 0.
                circle!!.choose(position)
            }
        })
    }
}
