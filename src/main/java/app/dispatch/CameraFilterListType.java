package app.dispatch;

import com.example.filters.models.CameraFilter;

import java.util.ArrayList;

import types.TypeCapture;

/** Type token for a list of camera filters. */
public final class CameraFilterListType extends TypeCapture<ArrayList<CameraFilter>> {
}
