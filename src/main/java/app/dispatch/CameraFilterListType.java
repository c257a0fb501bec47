package app.dispatch;

import com.example.filters.models.CameraFilter;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

/** Type token for a list of camera filters. */
public final class CameraFilterListType extends TypeToken<ArrayList<CameraFilter>> {
}
