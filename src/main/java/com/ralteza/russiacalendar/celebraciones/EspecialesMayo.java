/*
 * Builds the special-dates screen for one month: it inflates its layout, wires a day view that
 * opens a detail dialog, loads a wallpaper with Glide, and attaches a download button. The day
 * listener writes three fields that Details reads to fill a new dialog, with the picture loaded by
 * Picasso. Downloading is gated on both storage permissions, which are requested when absent.
 * onResume restores the activity title whenever the fragment resumes.
 */
package com.ralteza.russiacalendar.celebraciones;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.artjimlop.altex.AltexImageDownloader;
import com.bumptech.glide.Glide;
import com.ralteza.russiacalendar.R;
import com.squareup.picasso.Picasso;

public class EspecialesMayo extends Fragment {

    private TextView festivo1;
    private TextView festivo2;
    private TextView fecha;
    private TextView contenido;
    /**
     * These three fields carry the tapped entry from the listener to Details, and they keep the
     * last tapped values between taps.
     */
    private String titulo;
    private String detalle;
    private TextView title;
    private TextView description;
    private ImageView imageView;
    private String urlImage;
    public View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager, which adds the returned view.
        view = inflater.inflate(R.layout.especiales_05_mayo, container, false);
        // Final so the anonymous download listener can use it; it is also handed to Glide below.
        final String urlWallpaper = getString(R.string.mes6);

        festivo1 = view.findViewById(R.id.Dia7);
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titulo = "Православная Пасха";
                detalle = "Православная Пасха, которая обычно приходит на весенний период, отмечается как один из главных религиозных праздников в России. Празднование начинается в ночь с субботы на воскресенье и включает в себя торжественные службы в храмах, освящение яиц и пасхальных куличей, а также семейные праздничные ужины.";
                urlImage = "https://storage.googleapis.com/imag_calendario_rusia/36.jpg";
                // Details draws only on the fields assigned just above, so they have to be set
                // first.
                Details(view);

            }
        });
        ImageView image = view.findViewById(R.id.image1);
        // The wallpaper is loaded after the day listener is set up; the two steps are independent,
        // so their order has no effect.
        Glide.with(this).load(urlWallpaper).into(image);

        // Descarga de imagenes
        ImageButton download = view.findViewById(R.id.download6);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A save happens only if both permissions are granted; a single missing one sends
                // control to the request branch.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                    Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
                } else {
                    String[] array = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    // Both permissions are requested under code 1, and the result goes to the
                    // activity rather than to this listener.
                    ActivityCompat.requestPermissions(getActivity(), array, 1);
                }
            }
        });
        return view;
    }

    public void Details(View v) {
        Dialog dialog = new Dialog(getContext());
        // Window features must be requested before any content is set, so this call precedes
        // setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);
        //Asignación de variables dentro del Modal
        title = dialog.findViewById(R.id.text_title);
        // The dialog's views exist only after setContentView, so these lookups rely on running
        // after it.
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);
        Picasso.get().load(urlImage).into(imageView);
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Combines the month string and the section string as "month (section)", for example "A
        // (B)".
        String title = getString(R.string.mes_5) + " (" + getString(R.string.titulo_especiales) + ")";
        getActivity().setTitle(title);
    }
}
