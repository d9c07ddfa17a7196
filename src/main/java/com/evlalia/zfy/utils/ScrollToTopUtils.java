/*
 * Manages a back-to-top button for a RecyclerView. A scroll listener shows the button once the
 * first visible item is past index 2 and hides it after scrolling has been idle for a while, and a
 * click scrolls the list to the top. The timing values and the last first-visible index are
 * static, so every list wired up here shares them, and a click acts on the index from whichever
 * list scrolled last.
 */
package com.evlalia.zfy.utils;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class ScrollToTopUtils {
  //先跳到第5项后，再回到顶部前的延时
  private static long toTopTime;

  //滚动停止后自动隐藏按钮的延时
  private static long hideTime = 1500;

  //列表首个可见元素的索引
  private static int firstVisibleItem;

  public static void scrollToTop(RecyclerView recyclerView, View scrollToTopView){
    scrollToTop(recyclerView,scrollToTopView,true);
  }
  /**
   * 列表滑动到最顶部的按钮
   */
  public static void scrollToTop(RecyclerView recyclerView, View scrollToTopView,boolean autoHide) {
    // With autoHide off the method returns here, before the click listener below is attached.
    if (!autoHide) {
      //不自动隐藏按钮，则直接设置为隐藏
      scrollToTopView.setVisibility(View.INVISIBLE);
      return;
    } else {
//      列表滑动后判断按钮隐藏与显示
      recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
        //滚动的结束时间
        private long lastScrollTime;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
          super.onScrollStateChanged(recyclerView, newState);
          if (newState == RecyclerView.SCROLL_STATE_IDLE) {//滑动结束
            // Hides after hideTime only if onScrolled has been quiet for more than hideTime - 500.
            // With 1500, a check 1500 ms after a stop hides the button unless a scroll came in the
            // last 1000 ms.
            recyclerView.postDelayed(new Runnable() {
              @Override
              public void run() {
                //距最后一次滚动已超过 hideTime - 500 毫秒则隐藏
                if (System.currentTimeMillis() - lastScrollTime > hideTime - 500) {
                  scrollToTopView.setVisibility(View.INVISIBLE);
                }
              }
            }, hideTime);
          }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
          super.onScrolled(recyclerView, dx, dy);
          //StaggeredGridLayoutManager
          if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            int[] firstVisibleItemPositions = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPositions(null);
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPositions(null);

            // Needs at least two spans. The smaller of the first two spans' first positions
            // counts, so [7, 4] gives 4 and shows the button, while a single-span layout never
            // changes visibility here.
            if (firstVisibleItemPositions.length > 1 && lastVisibleItemPositions.length > 1) {
              firstVisibleItem=Math.min(firstVisibleItemPositions[0], firstVisibleItemPositions[1]);
              //首个可见item的索引不大于2时隐藏按钮
              if (firstVisibleItem <= 2) {
                scrollToTopView.setVisibility(View.INVISIBLE);
              } else {
                scrollToTopView.setVisibility(View.VISIBLE);
              }
            }
          } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            //LinearLayoutManager
            firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

            // GridLayoutManager extends LinearLayoutManager, so grid lists take this branch too.
            if (firstVisibleItem <= 2) {
              scrollToTopView.setVisibility(View.INVISIBLE);
            } else {
              scrollToTopView.setVisibility(View.VISIBLE);
            }
          }
          lastScrollTime = System.currentTimeMillis();
        }
      });

    }

    //点击按钮回到列表顶部
    scrollToTopView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Far down the list it first jumps to item 5, then to 0 after toTopTime.
        if (firstVisibleItem > 10) {//先跳到第5项，延时后再回到顶部
          recyclerView.scrollToPosition(5);

          recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
              recyclerView.scrollToPosition(0);
            }
          }, toTopTime);
        }else{
          recyclerView.scrollToPosition(0);
        }
      }
    });

  }
}
