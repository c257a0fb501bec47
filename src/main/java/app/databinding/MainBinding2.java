/*
 * Binds the home screen layout, which has a DrawerLayout at its root, into one holder. inflate
 * creates the layout and passes the root to bind. bind looks up nineteen children by id in a fixed
 * order and hands them to the constructor. The constructor also fills the second-name fields from
 * the same arguments, so both names always reach one shared view. A missing child stops bind at
 * the first failed lookup and raises an exception naming that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.lomographic.vintage.camera.filters.R;

import utils.BitmapUtils;

/**
 * Views of the home screen (activity_new_main_screen). Its listeners read some views under a
 * second name: mainLayout is homeLayout; toolsLayout and detailLayout are templateLayout;
 * premiumView and proButton are premiumButton; proBanner is proBadge; bannerContainer and
 * bannerLayout are adContainer.
 */
public final class MainBinding2 {
  @NonNull
  public final DrawerLayout rootView;

  /**
   * bind passes the same cast root for rootView and drawerLayout, so both fields are one object.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout homeLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final Button menuButton;

  @NonNull
  public final Button premiumButton;

  @NonNull
  public final Button premiumView;

  @NonNull
  public final Button proButton;

  @NonNull
  public final TextView proBadge;

  @NonNull
  public final TextView proBanner;

  @NonNull
  public final Button cameraButton;

  @NonNull
  public final Button galleryButton;

  @NonNull
  public final Button spiralButton;

  @NonNull
  public final Button templatesButton;

  @NonNull
  public final Button aiButton;

  @NonNull
  public final Button aiToolsButton;

  @NonNull
  public final Button moreButton;

  @NonNull
  public final RecyclerView featuredList;

  @NonNull
  public final LinearLayout templateLayout;

  @NonNull
  public final LinearLayout toolsLayout;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final Button templateBackButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final NavigationView navigationView;

  /**
   * The constructor takes twenty-one views but fills twenty-nine fields. Each extra field is
   * assigned from an argument that already fills another field.
   */
  public MainBinding2(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout homeLayout,
      @NonNull Button menuButton,
      @NonNull Button premiumButton,
      @NonNull TextView proBadge,
      @NonNull Button cameraButton,
      @NonNull Button galleryButton,
      @NonNull Button spiralButton,
      @NonNull Button templatesButton,
      @NonNull Button aiButton,
      @NonNull Button aiToolsButton,
      @NonNull Button moreButton,
      @NonNull RecyclerView featuredList,
      @NonNull LinearLayout templateLayout,
      @NonNull Button templateBackButton,
      @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager,
      @NonNull FrameLayout adContainer,
      @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.contentLayout = contentLayout;
    this.homeLayout = homeLayout;
    // This copies the reference, not the view, so hiding or changing mainLayout acts on homeLayout
    // itself.
    this.mainLayout = homeLayout;
    this.menuButton = menuButton;
    this.premiumButton = premiumButton;
    // premiumView and proButton both receive premiumButton, so a listener set through either one
    // replaces the listener set through the other.
    this.premiumView = premiumButton;
    this.proButton = premiumButton;
    this.proBadge = proBadge;
    this.proBanner = proBadge;
    this.cameraButton = cameraButton;
    this.galleryButton = galleryButton;
    this.spiralButton = spiralButton;
    this.templatesButton = templatesButton;
    this.aiButton = aiButton;
    this.aiToolsButton = aiToolsButton;
    this.moreButton = moreButton;
    this.featuredList = featuredList;
    this.templateLayout = templateLayout;
    // toolsLayout and detailLayout are the same object as templateLayout, so a visibility change
    // on any of the three affects all of them.
    this.toolsLayout = templateLayout;
    this.detailLayout = templateLayout;
    this.templateBackButton = templateBackButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.adContainer = adContainer;
    // The banner fields and adContainer share one FrameLayout. Views added through one name appear
    // under the others.
    this.bannerContainer = adContainer;
    this.bannerLayout = adContainer;
    this.navigationView = navigationView;
  }

  @NonNull
  public static MainBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are ignored by LayoutInflater, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root and not parent. Passing
    // attachToParent true therefore needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_new_main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding2 bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a break exits this block, the throw reports the
    // first view in this order whose lookup returned null.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) BitmapUtils.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.homeLayout;
      LinearLayout homeLayout = (LinearLayout) BitmapUtils.findChildViewById(id, rootView);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.menuButton;
      Button menuButton = (Button) BitmapUtils.findChildViewById(id, rootView);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.premiumButton;
      Button premiumButton = (Button) BitmapUtils.findChildViewById(id, rootView);
      if (premiumButton == null) {
        break missingId;
      }

      id = R.id.proBadge;
      TextView proBadge = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (proBadge == null) {
        break missingId;
      }

      id = R.id.cameraButton;
      Button cameraButton = (Button) BitmapUtils.findChildViewById(id, rootView);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.galleryButton;
      Button galleryButton = (Button) BitmapUtils.findChildViewById(id, rootView);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.spiralButton;
      Button spiralButton = (Button) BitmapUtils.findChildViewById(id, rootView);
      if (spiralButton == null) {
        break missingId;
      }

      id = R.id.templatesButton;
      Button templatesButton = (Button) BitmapUtils.findChildViewById(id, rootView);
      if (templatesButton == null) {
        break missingId;
      }

      id = R.id.aiButton;
      Button aiButton = (Button) BitmapUtils.findChildViewById(id, rootView);
      if (aiButton == null) {
        break missingId;
      }

      id = R.id.aiToolsButton;
      Button aiToolsButton = (Button) BitmapUtils.findChildViewById(id, rootView);
      if (aiToolsButton == null) {
        break missingId;
      }

      id = R.id.moreButton;
      Button moreButton = (Button) BitmapUtils.findChildViewById(id, rootView);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.featuredList;
      RecyclerView featuredList = (RecyclerView) BitmapUtils.findChildViewById(id, rootView);
      if (featuredList == null) {
        break missingId;
      }

      id = R.id.templateLayout;
      LinearLayout templateLayout = (LinearLayout) BitmapUtils.findChildViewById(id, rootView);
      if (templateLayout == null) {
        break missingId;
      }

      id = R.id.templateBackButton;
      Button templateBackButton = (Button) BitmapUtils.findChildViewById(id, rootView);
      if (templateBackButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // tabLayout must be a Material Components TabLayout, or this cast throws ClassCastException.
      TabLayout tabLayout = (TabLayout) BitmapUtils.findChildViewById(id, rootView);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // viewPager must be an androidx ViewPager2. A ViewPager from another package under this id
      // fails the cast.
      ViewPager2 viewPager = (ViewPager2) BitmapUtils.findChildViewById(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = (FrameLayout) BitmapUtils.findChildViewById(id, rootView);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.navigationView;
      // This is the last lookup. navigationView must be a Material NavigationView for the cast to
      // succeed.
      NavigationView navigationView = (NavigationView) BitmapUtils.findChildViewById(id, rootView);
      if (navigationView == null) {
        break missingId;
      }

      // The root is cast to DrawerLayout twice, for rootView and drawerLayout. A different root
      // type throws ClassCastException here, after all nineteen lookups have passed.
      return new MainBinding2((DrawerLayout) rootView,
          (DrawerLayout) rootView,
          contentLayout,
          homeLayout,
          menuButton,
          premiumButton,
          proBadge,
          cameraButton,
          galleryButton,
          spiralButton,
          templatesButton,
          aiButton,
          aiToolsButton,
          moreButton,
          featuredList,
          templateLayout,
          templateBackButton,
          tabLayout,
          viewPager,
          adContainer,
          navigationView);
    }
    // Reached only through a break. getResourceName converts the saved id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
