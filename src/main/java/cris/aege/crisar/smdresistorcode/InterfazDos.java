/*
 * Turns a two-digit code from 01 to 96 plus one letter, typed on on-screen buttons, into a
 * resistance value shown as text. Every button goes to onClick, which moves a small state counter,
 * cuenta, through 0, 1 and 2 digits typed and 3 once a letter has been applied, and keeps the two
 * digits in valor1 and valor2. When the second digit arrives, imprimir turns the two digits into a
 * zero-based index, codigo. imprimeLetra then uses letra to pick one of the string tables and
 * writes the entry at that index to outDato. atras steps back one symbol, borrar resets the whole
 * entry, and three small helpers show Toast messages when input is refused.
 */
package cris.aege.crisar.smdresistorcode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * One listener instance serves every button, so all input state lives in instance fields that
 * persist from one click to the next. Each handler reads and updates those same fields.
 */
public class InterfazDos extends Fragment implements View.OnClickListener{

    /**
     * Holds the inflated layout. It is read only inside onCreateView to look up child views.
     */
    private View rootView;

    /**
     * inDato echoes what has been typed (digits, then digits plus letter). outDato shows the
     * looked-up resistance text or stays empty.
     */
    TextView inDato, outDato;
    String comodin;
    /**
     * These references are used only to register the listener. onClick tells buttons apart by view
     * id, not by these fields.
     */
    Button btn0,btn1,btn2,btn3,btn4,btn5,btn6,btn7,btn8,btn9;
    Button btnDel,btnAtr,btnA,btnB,btnC,btnD,btnE,btnF,btnH,btnR,btnS,btnX,btnY,btnZ;
    /**
     * cuenta stays in 0..3. valor is the digit just pressed. valor1 and valor2 are the first and
     * second digits and are 0 when not typed. letra is 0 for none and 1..12 for A, B, C, D, E, F,
     * H, R, S, X, Y, Z in that order. codigo is the table index, that is, the typed number minus
     * one.
     */
    int valor =0, valor1=0, valor2=0, valor3 =0, cuenta =0, letra = 0, codigo = 0;
    double resultado =0;

    /**
     * Inflates the layout, binds every button and both text views, and registers this fragment as
     * their click listener. onClick and its helpers write to inDato and outDato, so these lookups
     * must have run before any click is handled.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_interfaz_dos, container, false);

        // Each id must exist in the inflated layout. findViewById returns null otherwise, and the
        // setOnClickListener calls below would then throw a NullPointerException.
        btn1 = rootView.findViewById(R.id.btn1);
        btn2 = rootView.findViewById(R.id.btn2);
        btn3 = rootView.findViewById(R.id.btn3);
        btn4 = rootView.findViewById(R.id.btn4);
        btn5 = rootView.findViewById(R.id.btn5);
        btn6 = rootView.findViewById(R.id.btn6);
        btn7 = rootView.findViewById(R.id.btn7);
        btn8 = rootView.findViewById(R.id.btn8);
        btn9 = rootView.findViewById(R.id.btn9);
        btn0 = rootView.findViewById(R.id.btn0);
        btnDel = rootView.findViewById(R.id.btnDel);
        btnAtr = rootView.findViewById(R.id.btnAtr);
        btnA = rootView.findViewById(R.id.btnA);
        btnB = rootView.findViewById(R.id.btnB);
        btnC = rootView.findViewById(R.id.btnC);
        btnD = rootView.findViewById(R.id.btnD);
        btnE = rootView.findViewById(R.id.btnE);
        btnF = rootView.findViewById(R.id.btnF);
        btnH = rootView.findViewById(R.id.btnH);
        btnR = rootView.findViewById(R.id.btnR);
        btnS = rootView.findViewById(R.id.btnS);
        btnX = rootView.findViewById(R.id.btnX);
        btnY = rootView.findViewById(R.id.btnY);
        btnZ = rootView.findViewById(R.id.btnZ);

        // A button left out of this list would show but do nothing, because onClick is reached
        // only through these registrations.
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        btn4.setOnClickListener(this);
        btn5.setOnClickListener(this);
        btn6.setOnClickListener(this);
        btn7.setOnClickListener(this);
        btn8.setOnClickListener(this);
        btn9.setOnClickListener(this);
        btn0.setOnClickListener(this);
        btnDel.setOnClickListener(this);
        btnAtr.setOnClickListener(this);
        btnA.setOnClickListener(this);
        btnB.setOnClickListener(this);
        btnC.setOnClickListener(this);
        btnD.setOnClickListener(this);
        btnE.setOnClickListener(this);
        btnF.setOnClickListener(this);
        btnH.setOnClickListener(this);
        btnR.setOnClickListener(this);
        btnS.setOnClickListener(this);
        btnX.setOnClickListener(this);
        btnY.setOnClickListener(this);
        btnZ.setOnClickListener(this);

        // These are looked up after the listeners are set, which is harmless because no click can
        // be delivered before the view is returned and shown.
        inDato = rootView.findViewById(R.id.inDato);
        outDato = rootView.findViewById(R.id.outDato);


        return rootView;
    }

    /**
     * Table for letter A, indexed by codigo. It starts at 100 Ω for code 01 (index 0) and ends at
     * 976 Ω. For example, code 68 gives index 67, which is "499 Ω".
     */
    private final String [] letraA ={"100 Ω","102 Ω","105 Ω","107 Ω","110 Ω","113 Ω","115 Ω","118 Ω","121 Ω",
                                     "124 Ω","127 Ω","130 Ω","133 Ω","137 Ω","140 Ω","143 Ω","147 Ω","150 Ω",
                                     "154 Ω","158 Ω","162 Ω","165 Ω","169 Ω","174 Ω","178 Ω","182 Ω","187 Ω",
                                     "191 Ω","196 Ω","200 Ω","205 Ω","210 Ω","215 Ω","221 Ω","226 Ω","232 Ω",
                                     "237 Ω","243 Ω","249 Ω","255 Ω","261 Ω","267 Ω","274 Ω","280 Ω","287 Ω",
                                     "294 Ω","301 Ω","309 Ω","316 Ω","324 Ω","332 Ω","340 Ω","348 Ω","357 Ω",
                                     "365 Ω","374 Ω","383 Ω","392 Ω","402 Ω","412 Ω","422 Ω","432 Ω","442 Ω",
                                     "453 Ω","464 Ω","475 Ω","487 Ω","499 Ω","511 Ω","523 Ω","536 Ω","549 Ω",
                                     "562 Ω","576 Ω","590 Ω","604 Ω","619 Ω","634 Ω","649 Ω","665 Ω","681 Ω",
                                     "698 Ω","715 Ω","732 Ω","750 Ω","768 Ω","787 Ω","806Ω ","825 Ω","845 Ω",
                                     "866 Ω","887 Ω","909 Ω","931 Ω","953 Ω","976 Ω"};

    /**
     * Table shared by letters B and H. It runs from 1 KΩ to 9.76 KΩ. Code 68 gives index 67, which
     * is "4.99 KΩ".
     */
    private final String [] letraBoH ={"1 KΩ","1.02 KΩ","1.05 KΩ","1.07 KΩ","1.10 KΩ","1.13 KΩ","1.15 KΩ","1.18 KΩ","1.21 KΩ",
                                       "1.24 KΩ","1.27 KΩ","1.3 KΩ","1.33 KΩ","1.37 KΩ","1.4 KΩ","1.43 KΩ","1.47 KΩ","1.5 KΩ",
                                       "1.54 KΩ","1.58 KΩ","1.62 KΩ","1.65 KΩ","1.69 KΩ","1.74 KΩ","1.78 KΩ","1.82 KΩ",
                                       "1.87 KΩ","1.91KΩ","1.96 KΩ","2 KΩ","2.05 KΩ","2.1 KΩ","2.15 KΩ","2.21 KΩ","2.26 KΩ",
                                       "2.32 KΩ","2.37 KΩ","2.43 KΩ","2.49 KΩ","2.55 KΩ","2.61 KΩ","2.67 KΩ","2.74 KΩ",
                                       "2.8 KΩ","2.87 KΩ","2.94 KΩ","3.01 KΩ","3.09 KΩ","3.16 KΩ","3.24 KΩ","3.32 KΩ",
                                       "3.4 KΩ","3.48 KΩ","3.57 KΩ","3.65 KΩ","3.74 KΩ","3.83 KΩ","3.92 KΩ","4.02 KΩ",
                                       "4.12 KΩ","4.22 KΩ","4.32 KΩ","4.42 KΩ","4.53 KΩ","4.64 KΩ","4.75 KΩ","4.87 KΩ",
                                       "4.99 KΩ","5.11 KΩ","5.23 KΩ","5.36 KΩ","5.49 KΩ","5.62 KΩ","5.76 KΩ","5.9 KΩ",
                                       "6.04 KΩ","6.19 KΩ","6.34 KΩ","6.49 KΩ","6.65 KΩ","6.81 KΩ","6.98 KΩ","7.15 KΩ",
                                       "7.32 KΩ","7.5 KΩ","7.68 KΩ","7.87 KΩ","8.06 KΩ ","8.25 KΩ","8.45 KΩ","8.66 KΩ",
                                       "8.87 KΩ","9.09 KΩ","9.31 KΩ","9.53 KΩ","9.76 KΩ"};

    /**
     * Table for letter C, from 10 KΩ at index 0 to 97.6 KΩ.
     */
    private final String [] letraC ={"10 KΩ","10.2 KΩ","10.5 KΩ","10.7 KΩ","11 KΩ","11.3 KΩ","11.5 KΩ","11.8 KΩ","12.1 KΩ",
                                       "12.4 KΩ","12.7 KΩ","13 KΩ","13.3 KΩ","13.7 KΩ","14 KΩ","14.3 KΩ","14.7 KΩ","15 KΩ",
                                       "15.4 KΩ","15.8 KΩ","16.2 KΩ","16.5 KΩ","16.9 KΩ","17.4 KΩ","17.8 KΩ","18.2 KΩ",
                                       "18.7 KΩ","19.1 KΩ","19.6 KΩ","20 KΩ","20.5 KΩ","21 KΩ","21.5 KΩ","22.1 KΩ","22.6 KΩ",
                                       "23.2 KΩ","23.7 KΩ","24.3 KΩ","24.9 KΩ","25.5 KΩ","26.1 KΩ","26.7 KΩ","27.4 KΩ",
                                       "28 KΩ","28.7 KΩ","29.4 KΩ","30.1 KΩ","30.9 KΩ","31.6 KΩ","32.4 KΩ","33.2 KΩ",
                                       "34 KΩ","34.8 KΩ","35.7 KΩ","36.5 KΩ","37.4 KΩ","38.3 KΩ","39.2 KΩ","40.2 KΩ",
                                       "41.2 KΩ","42.2 KΩ","43.2 KΩ","44.2 KΩ","45.3 KΩ","46.4 KΩ","47.5 KΩ","48.7 KΩ",
                                       "49.9 KΩ","51.1 KΩ","52.3 KΩ","53.6 KΩ","54.9 KΩ","56.2 KΩ","57.6 KΩ","59 KΩ",
                                       "60.4 KΩ","61.9 KΩ","63.4 KΩ","64.9 KΩ","66.5 KΩ","68.1 KΩ","69.8 KΩ","71.5 KΩ",
                                       "73.2 KΩ","75 KΩ","76.8 KΩ","78.7 KΩ","80.6 KΩ","82.5 KΩ","84.5 KΩ","86.6 KΩ",
                                       "88.7 KΩ","90.9 KΩ","93.1 KΩ","95.3 KΩ","97.6 KΩ"};

    /**
     * Table for letter D, from 100 KΩ at index 0 to 976 KΩ.
     */
    private final String [] letraD ={"100 KΩ","102 KΩ","105 KΩ","107 KΩ","110 KΩ","113 KΩ","115 KΩ","118 KΩ","121 KΩ",
                                       "124 KΩ","127 KΩ","130 KΩ","133 KΩ","137 KΩ","140 KΩ","143 KΩ","147 KΩ","150 KΩ",
                                       "154 KΩ","158 KΩ","162 KΩ","165 KΩ","169 KΩ","174 KΩ","178 KΩ","182 KΩ",
                                       "187 KΩ","191 KΩ","196 KΩ","200 KΩ","205 KΩ","210 KΩ","215 KΩ","221 KΩ","226 KΩ",
                                       "232 KΩ","237 KΩ","243 KΩ","249 KΩ","255 KΩ","261 KΩ","267 KΩ","274 KΩ",
                                       "280 KΩ","287 KΩ","294 KΩ","301 KΩ","309 KΩ","316 KΩ","324 KΩ","332 KΩ",
                                       "340 KΩ","348 KΩ","357 KΩ","365 KΩ","374 KΩ","383 KΩ","392 KΩ","402 KΩ",
                                       "412 KΩ","422 KΩ","432 KΩ","442 KΩ","453 KΩ","464 KΩ","475 KΩ","487 KΩ",
                                       "499 KΩ","511 KΩ","523 KΩ","536 KΩ","549 KΩ","562 KΩ","576 KΩ","590 KΩ",
                                       "604 KΩ","619 KΩ","634 KΩ","649 KΩ","665 KΩ","681 KΩ","698 KΩ","715 KΩ",
                                       "732 KΩ","750 KΩ","768 KΩ","787 KΩ","806 KΩ","825 KΩ","845 KΩ","866 KΩ",
                                       "887 KΩ","909 KΩ","931 KΩ","953 KΩ","976 KΩ"};

    /**
     * Table for letter E, from 1 MΩ at index 0 to 9.76 MΩ.
     */
    private final String [] letraE ={"1 MΩ","1.02 MΩ","1.05 MΩ","1.07 MΩ","1.1 MΩ","1.13 MΩ","1.15 MΩ","1.18 MΩ",
                                       "1.21 MΩ","1.24 MΩ","1.27 MΩ","1.3 MΩ","1.33 MΩ","1.37 MΩ","1.4 MΩ","1.43 MΩ",
                                       "1.47 MΩ","1.5 MΩ","1.54 MΩ","1.58 MΩ","1.62 MΩ","1.65 MΩ","1.69 MΩ",
                                       "1.74 MΩ","1.78 MΩ","1.82 MΩ","1.87 MΩ","1.91M\u2126","1.96 MΩ","2 MΩ","2.05 MΩ",
                                       "2.1 MΩ","2.15 MΩ","2.21 MΩ","2.26 MΩ","2.32 MΩ","2.37 MΩ","2.43 MΩ","2.49 MΩ",
                                       "2.55 MΩ","2.61 MΩ","2.67 MΩ","2.74 MΩ","2.8 MΩ","2.87 MΩ","2.94 MΩ","3.01 MΩ",
                                       "3.09 MΩ","3.16 MΩ","3.24 MΩ","3.32 MΩ","3.4 MΩ","3.48 MΩ","3.57 MΩ",
                                       "3.65 MΩ","3.74 MΩ","3.83 MΩ","3.92 MΩ","4.02 MΩ","4.12 MΩ","4.22 MΩ",
                                       "4.32 MΩ","4.42 MΩ","4.53 MΩ","4.64 MΩ","4.75 MΩ","4.87 MΩ","4.99 MΩ",
                                       "5.11 MΩ","5.23 MΩ","5.36 MΩ","5.49 MΩ","5.62 MΩ","5.76 MΩ","5.9 MΩ","6.04 MΩ",
                                       "6.19 MΩ","6.34 MΩ","6.49 MΩ","6.65 MΩ","6.81 MΩ","6.98 MΩ","7.15 MΩ",
                                       "7.32 MΩ","7.5 MΩ","7.68 MΩ","7.87 MΩ","8.06 MΩ ","8.25 MΩ","8.45 MΩ",
                                       "8.66 MΩ","8.87 MΩ","9.09 MΩ","9.31 MΩ","9.53 MΩ","9.76 MΩ" };

    /**
     * Table for letter F, from 10 MΩ at index 0 to 97.6 MΩ.
     */
    private final String [] letraF ={"10 MΩ","10.2 MΩ","10.5 MΩ","10.7 MΩ","11 MΩ","11.3 MΩ","11.5 MΩ","11.8 MΩ","12.1 MΩ",
                                     "12.4 MΩ","12.7 MΩ","13 MΩ","13.3 MΩ","13.7 MΩ","14 MΩ","14.3 MΩ","14.7 MΩ","15 MΩ",
                                     "15.4 MΩ","15.8 MΩ","16.2 MΩ","16.5 MΩ","16.9 MΩ","17.4 MΩ","17.8 MΩ",
                                     "18.2 MΩ","18.7 MΩ","19.1 MΩ","19.6 MΩ","20 MΩ","20.5 MΩ","21 MΩ","21.5 MΩ",
                                     "22.1 MΩ","22.6 MΩ","23.2 MΩ","23.7 MΩ","24.3 MΩ","24.9 MΩ","25.5 MΩ",
                                     "26.1 MΩ","26.7 MΩ","27.4 MΩ","28 MΩ","28.7 MΩ","29.4 MΩ","30.1 MΩ",
                                     "30.9 MΩ","31.6 MΩ","32.4 MΩ","33.2 MΩ","34 MΩ","34.8 MΩ","35.7 MΩ",
                                     "36.5 MΩ","37.4 MΩ","38.3 MΩ","39.2 MΩ","40.2 MΩ","41.2 MΩ","42.2 MΩ",
                                     "43.2 MΩ","44.2 MΩ","45.3 MΩ","46.4 MΩ","47.5 MΩ","48.7 MΩ","49.9 MΩ",
                                     "51.1 MΩ","52.3 MΩ","53.6 MΩ","54.9 MΩ","56.2 MΩ","57.6 MΩ","59 MΩ",
                                     "60.4 MΩ","61.9 MΩ","63.4 MΩ","64.9 MΩ","66.5 MΩ","68.1 MΩ","69.8 MΩ",
                                     "71.5 MΩ","73.2 MΩ","75 MΩ","76.8 MΩ","78.7 MΩ","80.6 MΩ","82.5 MΩ",
                                     "84.5 MΩ","86.6 MΩ","88.7 MΩ","90.9 MΩ","93.1 MΩ","95.3 MΩ","97.6 MΩ"};

    /**
     * Table shared by letters S and X, from 10 Ω at index 0 to 97.6 Ω.
     */
    private final String [] letraXoS ={"10 Ω","10.2 Ω","10.5 Ω","10.7 Ω","11 Ω","11.3 Ω","11.5 Ω","11.8 Ω","12.1 Ω",
                                   "12.4 Ω","12.7 Ω","13 Ω","13.3 Ω","13.7 Ω","14 Ω","14.3 Ω","14.7 Ω","15 Ω",
                                   "15.4 Ω","15.8 Ω","16.2 Ω","16.5 Ω","16.9 Ω","17.4 Ω","17.8 Ω","18.2 Ω",
                                   "18.7 Ω","19.1 Ω","19.6 Ω","20 Ω","20.5 Ω","21 Ω","21.5 Ω","22.1 Ω","22.6 Ω",
                                   "23.2 Ω","23.7 Ω","24.3 Ω","24.9 Ω","25.5 Ω","26.1 Ω","26.7 Ω","27.4 Ω",
                                   "28 Ω","28.7 Ω","29.4 Ω","30.1 Ω","30.9 Ω","31.6 Ω","32.4 Ω","33.2 Ω",
                                   "34 Ω","34.8 Ω","35.7 Ω","36.5 Ω","37.4 Ω","38.3 Ω","39.2 Ω","40.2 Ω",
                                   "41.2 Ω","42.2 Ω","43.2 Ω","44.2 Ω","45.3 Ω","46.4 Ω","47.5 Ω","48.7 Ω",
                                   "49.9 Ω","51.1 Ω","52.3 Ω","53.6 Ω","54.9 Ω","56.2 Ω","57.6 Ω","59 Ω",
                                   "60.4 Ω","61.9 Ω","63.4 Ω","64.9 Ω","66.5 Ω","68.1 Ω","69.8 Ω","71.5 Ω",
                                   "73.2 Ω","75 Ω","76.8 Ω","78.7 Ω","80.6 Ω","82.5 Ω","84.5 Ω","86.6 Ω",
                                   "88.7 Ω","90.9 Ω","93.1 Ω","95.3 Ω","97.6 Ω"};

    /**
     * Table shared by letters R and Y, from 1 Ω at index 0 to 9.76 Ω.
     */
    private final String [] letraYoR ={"1 Ω","1.02 Ω","1.05 Ω","1.07 Ω","1.1 Ω","1.13 Ω","1.15 Ω","1.18 Ω",
                                       "1.21 Ω","1.24 Ω","1.27 Ω","1.3 Ω","1.33 Ω","1.37 Ω","1.4 Ω","1.43 Ω",
                                       "1.47 Ω","1.5 Ω","1.54 Ω","1.58 Ω","1.62 Ω","1.65 Ω","1.69 Ω",
                                        "1.74 Ω","1.78 Ω","1.82 Ω","1.87 Ω","1.91\u2126","1.96 Ω","2 Ω","2.05 Ω",
                                        "2.1 Ω","2.15 Ω","2.21 Ω","2.26 Ω","2.32 Ω","2.37 Ω","2.43 Ω","2.49 Ω",
                                        "2.55 Ω","2.61 Ω","2.67 Ω","2.74 Ω","2.8 Ω","2.87 Ω","2.94 Ω","3.01 Ω",
                                        "3.09 Ω","3.16 Ω","3.24 Ω","3.32 Ω","3.4 Ω","3.48 Ω","3.57 Ω",
                                        "3.65 Ω","3.74 Ω","3.83 Ω","3.92 Ω","4.02 Ω","4.12 Ω","4.22 Ω",
                                        "4.32 Ω","4.42 Ω","4.53 Ω","4.64 Ω","4.75 Ω","4.87 Ω","4.99 Ω",
                                        "5.11 Ω","5.23 Ω","5.36 Ω","5.49 Ω","5.62 Ω","5.76 Ω","5.9 Ω","6.04 Ω",
                                        "6.19 Ω","6.34 Ω","6.49 Ω","6.65 Ω","6.81 Ω","6.98 Ω","7.15 Ω",
                                        "7.32 Ω","7.5 Ω","7.68 Ω","7.87 Ω","8.06 Ω ","8.25 Ω","8.45 Ω",
                                        "8.66 Ω","8.87 Ω","9.09 Ω","9.31 Ω","9.53 Ω","9.76 Ω" };

    /**
     * Table for letter Z in milliohms, from 100 mΩ at index 0 to 976 mΩ.
     */
    private final String [] letraZ ={"100 mΩ","102 mΩ","105 mΩ","107 mΩ","110 mΩ","113 mΩ","115 mΩ","118 mΩ",
                                   "121 mΩ","124 mΩ","127 mΩ","130 mΩ","133 mΩ","137 mΩ","140 mΩ","143 mΩ",
                                   "147 mΩ","150 mΩ","154 mΩ","158 mΩ","162 mΩ","165 mΩ","169 mΩ","174 mΩ",
                                   "178 mΩ","182 mΩ","187 mΩ","191 mΩ","196 mΩ","200 mΩ","205 mΩ","210 mΩ",
                                   "215 mΩ","221 mΩ","226 mΩ","232 mΩ","237 mΩ","243 mΩ","249 mΩ","255 mΩ",
                                   "261 mΩ","267 mΩ","274 mΩ","280 mΩ","287 mΩ","294 mΩ","301 mΩ","309 mΩ",
                                   "316 mΩ","324 mΩ","332 mΩ","340 mΩ","348 mΩ","357 mΩ","365 mΩ","374 mΩ",
                                   "383 mΩ","392 mΩ","402 mΩ","412 mΩ","422 mΩ","432 mΩ","442 mΩ","453 mΩ",
                                   "464 mΩ","475 mΩ","487 mΩ","499 mΩ","511 mΩ","523 mΩ","536 mΩ","549 mΩ",
                                   "562 mΩ","576 mΩ","590 mΩ","604 mΩ","619 mΩ","634 mΩ","649 mΩ",
                                   "665 mΩ","681 mΩ","698 mΩ","715 mΩ","732 mΩ","750 mΩ","768 mΩ","787 mΩ",
                                   "806 mΩ","825 mΩ","845 mΩ","866 mΩ","887 mΩ","909 mΩ","931 mΩ",
                                    "953 mΩ","976 mΩ"};

    /**
     * Single dispatcher for all buttons. Digit buttons fill the first and second slots, letter
     * buttons finish the code, btnDel clears everything and btnAtr undoes one step. The ten digit
     * cases differ only in the value stored in valor, and the twelve letter cases differ only in
     * the letra number.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // A digit pressed after a finished code (cuenta 3) wipes the old entry first, so it
            // starts a new code instead of being refused as a third digit. borrar already sets
            // cuenta to 0.
            case R.id.btn1:
                if (cuenta == 3){
                    cuenta=0;
                    borrar();
                }
                // Only two digits are accepted. A third digit before a letter is refused through
                // mensajeSoloDosDigitos() and leaves the entry as it was.
                if (cuenta == 0 || cuenta == 1){
                    // cuenta must be increased before imprimir runs, because imprimir decides by
                    // cuenta whether this digit is the first or the second.
                    cuenta ++;
                    valor=1;
                    imprimir();
                }
                else {
                    mensajeSoloDosDigitos();
                }
                break;
            case R.id.btn2:
                if (cuenta == 3){
                    cuenta=0;
                    borrar();
                }
                if (cuenta == 0 || cuenta == 1){
                    cuenta ++;
                    valor=2;
                    imprimir();
                }
                else {
                    mensajeSoloDosDigitos();
                }
                break;
            case R.id.btn3:
                if (cuenta == 3){
                    cuenta=0;
                    borrar();
                }
                if (cuenta == 0 || cuenta == 1){
                    cuenta ++;
                    valor=3;
                    imprimir();
                }
                else {
                    mensajeSoloDosDigitos();
                }
                break;
            case R.id.btn4:
                if (cuenta == 3){
                    cuenta=0;
                    borrar();
                }
                if (cuenta == 0 || cuenta == 1){
                    cuenta ++;
                    valor=4;
                    imprimir();
                }
                else {
                    mensajeSoloDosDigitos();
                }
                break;
            case R.id.btn5:
                if (cuenta == 3){
                    cuenta=0;
                    borrar();
                }
                if (cuenta == 0 || cuenta == 1){
                    cuenta ++;
                    valor=5;
                    imprimir();
                }
                else {
                    mensajeSoloDosDigitos();
                }
                break;
            case R.id.btn6:
                if (cuenta == 3){
                    cuenta=0;
                    borrar();
                }
                if (cuenta == 0 || cuenta == 1){
                    cuenta ++;
                    valor=6;
                    imprimir();
                }
                else {
                    mensajeSoloDosDigitos();
                }
                break;
            case R.id.btn7:
                if (cuenta == 3){
                    cuenta=0;
                    borrar();
                }
                if (cuenta == 0 || cuenta == 1){
                    cuenta ++;
                    valor=7;
                    imprimir();
                }
                else {
                    mensajeSoloDosDigitos();
                }
                break;
            case R.id.btn8:
                if (cuenta == 3){
                    cuenta=0;
                    borrar();
                }
                if (cuenta == 0 || cuenta == 1){
                    cuenta ++;
                    valor=8;
                    imprimir();
                }
                else {
                    mensajeSoloDosDigitos();
                }
                break;
            case R.id.btn9:
                if (cuenta == 3){
                    cuenta=0;
                    borrar();
                }
                if (cuenta == 0 || cuenta == 1){
                    cuenta ++;
                    valor=9;
                    imprimir();
                }
                else {
                    mensajeSoloDosDigitos();
                }
                break;
            case R.id.btn0:
                if (cuenta == 3){
                    cuenta=0;
                    borrar();
                }
                if (cuenta == 0 || cuenta == 1){
                    cuenta ++;
                    // Zero is a valid digit in either slot. A leading zero such as 0 then 7 is
                    // kept in the text as "07" and parses to 7.
                    valor=0;
                    imprimir();
                }
                else {
                    mensajeSoloDosDigitos();
                }
                break;
            // Full reset to the empty state, whatever cuenta was.
            case R.id.btnDel:
                borrar();

                break;

            // Undo one symbol: the letter, the second digit or the first digit, depending on
            // cuenta.
            case R.id.btnAtr:
                atras();

                break;

            // A letter is accepted when cuenta is 2 or 3. At 3 it replaces the previous letter on
            // the same two digits, so the user can compare multipliers without retyping. Before
            // two digits are entered it is refused and nothing changes.
            case R.id.btnA:
                if (cuenta >=2){
                    // cuenta 3 marks the code as complete. The next digit press then clears it.
                    cuenta =3;
                    letra =1;
                    imprimeLetra();}
                else{
                    mensajePrimeroDigitos();
                }
                break;

            case R.id.btnB:
                if (cuenta >=2){
                    cuenta =3;
                    letra =2;
                    imprimeLetra();}
                else{
                    mensajePrimeroDigitos();
                }
                break;

            case R.id.btnC:
                if (cuenta >=2){
                    cuenta =3;
                    letra =3;
                    imprimeLetra();}
                else{
                    mensajePrimeroDigitos();
                }
                break;

            case R.id.btnD:
                if (cuenta >=2){
                    cuenta =3;
                    letra =4;
                    imprimeLetra();}
                else{
                    mensajePrimeroDigitos();
                }
                break;

            case R.id.btnE:
                if (cuenta >=2){
                    cuenta =3;
                    letra =5;
                    imprimeLetra();}
                else{
                    mensajePrimeroDigitos();
                }
                break;

            case R.id.btnF:
                if (cuenta >=2){
                    cuenta =3;
                    letra =6;
                    imprimeLetra();}
                else{
                    mensajePrimeroDigitos();
                }
                break;

            // letra 7 (H) reads the same table as letra 2 (B), so "68H" and "68B" both give 4.99
            // KΩ.
            case R.id.btnH:
                if (cuenta >=2){
                    cuenta =3;
                    letra =7;
                    imprimeLetra();}
                else{
                    mensajePrimeroDigitos();
                }
                break;

            // letra 8 (R) shares its table with letra 11 (Y).
            case R.id.btnR:
                if (cuenta >=2){
                    cuenta =3;
                    letra =8;
                    imprimeLetra();}
                else{
                    mensajePrimeroDigitos();
                }
                break;

            // letra 9 (S) shares its table with letra 10 (X).
            case R.id.btnS:
                if (cuenta >=2){
                    cuenta =3;
                    letra =9;
                    imprimeLetra();}
                else{
                    mensajePrimeroDigitos();
                }
                break;

            case R.id.btnX:
                if (cuenta >=2){
                    cuenta =3;
                    letra =10;
                    imprimeLetra();}
                else{
                    mensajePrimeroDigitos();
                }
                break;

            case R.id.btnY:
                if (cuenta >=2){
                    cuenta =3;
                    letra =11;
                    imprimeLetra();}
                else{
                    mensajePrimeroDigitos();
                }
                break;

            case R.id.btnZ:
                if (cuenta >=2){
                    cuenta =3;
                    letra =12;
                    imprimeLetra();}
                else{
                    mensajePrimeroDigitos();
                }
                break;
        }
    }

    /**
     * Stores the digit just pressed in the slot chosen by cuenta and updates inDato. On the second
     * digit it also computes codigo, which imprimeLetra relies on.
     */
    private void imprimir(){

        // First digit: only valor1 is set and shown. codigo is left alone until the second digit
        // arrives.
        if (cuenta == 1){
            valor1 =valor;
            inDato.setText(""+valor1);
        }
        // Second digit: the number is rebuilt from the displayed text, so digits 6 and 8 give "68"
        // and then 68. This depends on inDato showing exactly the two digits at this point.
        if (cuenta == 2){
            valor2 =valor;
            inDato.setText(""+valor1 + valor2);
            codigo = Integer.parseInt(inDato.getText().toString());

            // Valid codes are 01 to 96, one per table entry. Code 00 and codes 97 to 99 clear the
            // entry through mensajeFueraDeRango(), which drops cuenta to 0. No letter can then be
            // applied until two new digits are typed, and those recompute codigo.
            if (codigo == 0 || codigo > 96){
                mensajeFueraDeRango();
            }
            // Shift to a zero-based index: code 01 becomes 0 and code 96 becomes 95, the first and
            // last table entries.
            codigo = codigo -1;
        }

    }

    /**
     * Rewrites inDato as the two digits plus the chosen letter, then copies the table entry at
     * index codigo into outDato. The loop matches only when codigo is within 0..length-1. With no
     * match, outDato keeps whatever it showed before, and no exception is thrown.
     */
    private void imprimeLetra(){
        switch (letra){
            // letra 1 (A): digits 0 and 1 show "01A", and index 0 gives "100 Ω".
            case 1:
                inDato.setText("" + valor1 + valor2 + "A" );
                for (int i=0;i <letraA.length;i++){
                    if (codigo == i){
                        outDato.setText(letraA[i]);
                    }
                }
                break;
            // letra 2 (B): "68B" uses index 67 and shows "4.99 KΩ".
            case 2:
                inDato.setText("" + valor1 + valor2 + "B" );
                for (int i=0;i <letraBoH.length;i++){
                    if (codigo == i){
                        outDato.setText(letraBoH[i]);
                    }
                }
                break;
            case 3:
                inDato.setText("" + valor1 + valor2 + "C" );
                for (int i=0;i <letraC.length;i++){
                    if (codigo == i){
                        outDato.setText(letraC[i]);
                    }
                }
                break;
            case 4:
                inDato.setText("" + valor1 + valor2 + "D" );
                for (int i=0;i <letraD.length;i++){
                    if (codigo == i){
                        outDato.setText(letraD[i]);
                    }
                }
                break;
            case 5:
                inDato.setText("" + valor1 + valor2 + "E" );
                for (int i=0;i <letraE.length;i++){
                    if (codigo == i){
                        outDato.setText(letraE[i]);
                    }
                }
                break;
            case 6:
                inDato.setText("" + valor1 + valor2 + "F" );
                for (int i=0;i <letraF.length;i++){
                    if (codigo == i){
                        outDato.setText(letraF[i]);
                    }
                }
                break;
            // letra 7 (H) repeats the B lookup on the shared table.
            case 7:
                inDato.setText("" + valor1 + valor2 + "H" );
                for (int i=0;i <letraBoH.length;i++){
                    if (codigo == i){
                        outDato.setText(letraBoH[i]);
                    }
                }
                break;
            // letra 8 (R) uses the 1 Ω to 9.76 Ω table that Y also uses.
            case 8:
                inDato.setText("" + valor1 + valor2 + "R" );
                for (int i=0;i <letraYoR.length;i++){
                    if (codigo == i){
                        outDato.setText(letraYoR[i]);
                    }
                }
                break;
            // letra 9 (S) uses the 10 Ω to 97.6 Ω table that X also uses.
            case 9:
                inDato.setText("" + valor1 + valor2 + "S" );
                for (int i=0;i <letraXoS.length;i++){
                    if (codigo == i){
                        outDato.setText(letraXoS[i]);
                    }
                }
                break;
            case 10:
                inDato.setText("" + valor1 + valor2 + "X" );
                for (int i=0;i <letraXoS.length;i++){
                    if (codigo == i){
                        outDato.setText(letraXoS[i]);
                    }
                }
                break;
            case 11:
                inDato.setText("" + valor1 + valor2 + "Y" );
                for (int i=0;i <letraYoR.length;i++){
                    if (codigo == i){
                        outDato.setText(letraYoR[i]);
                    }
                }
                break;
            // letra 12 (Z) gives milliohm values, for example "01Z" shows "100 mΩ".
            case 12:
                inDato.setText("" + valor1 + valor2 + "Z" );
                for (int i=0;i <letraZ.length;i++){
                    if (codigo == i){
                        outDato.setText(letraZ[i]);
                    }
                }
                break;
        }
    }

    /**
     * Moves back one state and redraws inDato for that state. From 3 it drops the letter, from 2
     * the second digit and from 1 the first digit. At 0 it only clears the display.
     */
    private void atras(){

        // The guard keeps cuenta from going below 0 when back is pressed on an empty entry.
        if (cuenta>=1){
            cuenta= cuenta-1;
        }
        inDato.setText("");
        outDato.setText("");
        // Back at the empty state both digit slots return to 0, as borrar leaves them.
        if (cuenta ==0){
            valor1=0;
            valor2=0;
        }
        // Only the first digit remains. codigo still holds the old two-digit index, but the next
        // digit press recomputes it before any letter can use it.
        if (cuenta ==1){
            valor2=0;
            inDato.setText("" + valor1);

        }
        // Reached when a letter is removed. The digits are shown again, and codigo is kept, so
        // pressing any letter looks up the same index again. letra also keeps its old value but is
        // not shown.
        if (cuenta ==2){
            inDato.setText("" +valor1 + valor2);

        }
        // Both fields were cleared above. outDato stays empty until a letter is chosen again.
    }


    /**
     * Returns every entry field to the empty state. It runs on btnDel, on a digit pressed after a
     * finished code, and on an out-of-range code. codigo is not reset, because letters need cuenta
     * of at least 2, which only imprimir sets after recomputing codigo.
     */
    private void borrar(){
        inDato.setText("");
        outDato.setText("");
        cuenta=0;
        valor1=0;
        valor2=0;
        letra=0;

    }

    /**
     * Clears the entry before showing the message, so an invalid two-digit code cannot be finished
     * with a letter.
     */
    private void mensajeFueraDeRango(){
        borrar();
        Toast.makeText(getContext(), "Valor fuera de rango. Introducir valores 01-96", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shown when a third digit is pressed while cuenta is 2. The text comes from the string
     * resource R.string.mensa.
     */
    private void mensajeSoloDosDigitos (){
        Toast.makeText(getContext(), getResources().getString(R.string.mensa), Toast.LENGTH_SHORT).show();
    }

    /**
     * Shown when a letter is pressed before two digits are entered. The text comes from the string
     * resource R.string.men.
     */
    private void mensajePrimeroDigitos (){
        Toast.makeText(getContext(), getResources().getString(R.string.men), Toast.LENGTH_SHORT).show();
    }

}
