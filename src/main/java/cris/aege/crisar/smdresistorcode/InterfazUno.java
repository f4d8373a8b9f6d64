/*
 * Turns a resistor code of up to four characters, typed on an on-screen keypad, into a resistance
 * shown with a unit. Three or four digits are read as significant digits followed by a count of
 * zeros. Alternatively, one K, M or R takes the place of the decimal point. onClick updates the
 * counter and the position fields; imprimir stores the key and shows the typed code in resultado2.
 * seleccion then fills resultado1 through a calcular method, formato and quitarCeros. Those steps
 * pass the number along by writing resultado1's text and parsing it back. The shared fields form
 * and simbolo carry the scaled value and its unit.
 */
package cris.aege.crisar.smdresistorcode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * One listener serves every key, and all input state lives in the fields below, so the fragment
 * holds one code at a time.
 */
public class InterfazUno extends Fragment implements View.OnClickListener {

    private Button btnR, btnK, btnM;
    private TextView resultado1, resultado2;

    private String letra;
    /**
     * Unit text that formato picks from a string resource; quitarCeros appends it when it writes
     * the final result, and borrar empties it.
     */
    private String simbolo;
    /**
     * Number of characters typed, 0 to 4; atras can take it to -1 for a moment before resetting it
     * to 0.
     */
    private byte cuenta = 0;
    /**
     * 1 means digits only, 2 means a K was typed, 3 an M and 4 an R; it picks the imprimir and
     * calcular branch.
     */
    private byte modoLetra = 1;
    /**
     * Key code of the last character: 0 to 9 for digits, 10 for K, 11 for M and 12 for R. After
     * atras it holds the code of the new last character, which the next atras uses to tell whether
     * it is removing a letter.
     */
    private byte valor = 0;
    /**
     * uno to cuatro hold the key codes of positions 1 to 4, coded like valor; positions past
     * cuenta can keep older values until a key overwrites them.
     */
    private byte uno = 0;
    private byte dos = 0;
    private byte tres = 0;
    private byte cuatro = 0;

    /**
     * Working number shared by calcularK, calcularM, formato and quitarCeros. quitarCeros leaves
     * it multiplied by 1000.
     */
    private double form;


    public InterfazUno() {
        // Required empty public constructor
    }

    /**
     * Letter buttons and both result views are kept in fields because habilitarBotones,
     * deshabilitarBotones and the display methods use them after this returns.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_interfaz_uno, container, false);

        Button btnBorr = view.findViewById(R.id.btnBorr);
        Button btn0 = view.findViewById(R.id.btn0);
        Button btn1 = view.findViewById(R.id.btn1);
        Button btn2 = view.findViewById(R.id.btn2);
        Button btn3 = view.findViewById(R.id.btn3);
        Button btn4 = view.findViewById(R.id.btn4);
        Button btn5 = view.findViewById(R.id.btn5);
        Button btn6 = view.findViewById(R.id.btn6);
        Button btn7 = view.findViewById(R.id.btn7);
        Button btn8 = view.findViewById(R.id.btn8);
        Button btn9 = view.findViewById(R.id.btn9);
        btnM = view.findViewById(R.id.btnM);
        btnR = view.findViewById(R.id.btnR);
        btnK = view.findViewById(R.id.btnK);
        Button btnAtr = view.findViewById(R.id.btnAtr);

        resultado1 = view.findViewById(R.id.result1);
        resultado2 = view.findViewById(R.id.result2);

        btnBorr.setOnClickListener(this);
        btn0.setOnClickListener(this);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        btn4.setOnClickListener(this);
        btn5.setOnClickListener(this);
        btn6.setOnClickListener(this);
        btn7.setOnClickListener(this);
        btn8.setOnClickListener(this);
        btn9.setOnClickListener(this);
        btnR.setOnClickListener(this);
        btnK.setOnClickListener(this);
        btnM.setOnClickListener(this);
        btnAtr.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        // Every key press follows one order: reset if the code is full, count, set valor,
        // imprimir, then seleccion. imprimir must run first because it copies valor into the
        // position that seleccion reads.
        switch (v.getId()) {
            case R.id.btnBorr:
                borrar();
                habilitarBotones();
                break;

            case R.id.btnAtr:
                atras();
                break;

            case R.id.btn0:
                // A fifth key starts a new code: the full code is cleared so this digit becomes
                // position 1, and the letter buttons come back because a letter may follow.
                if (cuenta == 4) {
                    borrar();
                    habilitarBotones();
                }
                cuenta++;
                valor = 0;
                imprimir();
                seleccion();
                break;
            case R.id.btn1:
                if (cuenta == 4) {
                    borrar();
                    habilitarBotones();
                }
                cuenta++;
                valor = 1;
                imprimir();
                seleccion();
                break;
            case R.id.btn2:
                if (cuenta == 4) {
                    borrar();
                    habilitarBotones();
                }
                cuenta++;
                valor = 2;
                imprimir();
                seleccion();
                break;
            case R.id.btn3:
                if (cuenta == 4) {
                    borrar();
                    habilitarBotones();
                }
                cuenta++;
                valor = 3;
                imprimir();
                seleccion();
                break;
            case R.id.btn4:
                if (cuenta == 4) {
                    borrar();
                    habilitarBotones();
                }
                cuenta++;
                valor = 4;
                imprimir();
                seleccion();
                break;
            case R.id.btn5:
                if (cuenta == 4) {
                    borrar();
                    habilitarBotones();
                }
                cuenta++;
                valor = 5;
                imprimir();
                seleccion();
                break;
            case R.id.btn6:
                if (cuenta == 4) {
                    borrar();
                    habilitarBotones();
                }
                cuenta++;
                valor = 6;
                imprimir();
                seleccion();
                break;
            case R.id.btn7:
                if (cuenta == 4) {
                    borrar();
                    habilitarBotones();
                }
                cuenta++;
                valor = 7;
                imprimir();
                seleccion();
                break;
            case R.id.btn8:
                if (cuenta == 4) {
                    borrar();
                    habilitarBotones();
                }
                cuenta++;
                valor = 8;
                imprimir();
                seleccion();
                break;
            case R.id.btn9:
                if (cuenta == 4) {
                    borrar();
                    habilitarBotones();
                }
                cuenta++;
                valor = 9;
                imprimir();
                seleccion();
                break;

            case R.id.btnK:
                // A letter is accepted only while none has been typed, or as the first character
                // of a new code. modoLetra records which letter it was and blocks a second one.
                if (modoLetra == 1 || cuenta == 4) {
                    // Only borrar is needed here, not habilitarBotones, because
                    // deshabilitarBotones runs just after; the letter becomes position 1 of a new
                    // code.
                    if (cuenta == 4) {
                        borrar();
                    }
                    cuenta++;
                    valor = 10;
                    modoLetra = 2;
                    letra = "K";
                    deshabilitarBotones();
                    imprimir();
                    seleccion();
                }
                break;
            case R.id.btnM:
                if (modoLetra == 1 || cuenta == 4) {
                    if (cuenta == 4) {
                        borrar();
                    }
                    cuenta++;
                    valor = 11;
                    modoLetra = 3;
                    letra = "M";
                    deshabilitarBotones();
                    imprimir();
                    seleccion();
                }
                break;
            case R.id.btnR:
                if (modoLetra == 1 || cuenta == 4) {
                    if (cuenta == 4) {
                        borrar();
                    }
                    cuenta++;
                    valor = 12;
                    modoLetra = 4;
                    letra = "R";
                    deshabilitarBotones();
                    imprimir();
                    seleccion();
                }
                break;
        }
    }

    /**
     * cuenta is lowered first, so the switch sees the new length while valor still holds the code
     * of the character being removed.
     */
    private void atras() {
        cuenta--;
        switch (cuenta) {
            case 3:
                // valor still holds the removed character here, so a value above 9 means a letter
                // was removed. The mode returns to digits only and the letter buttons are enabled
                // again. The fourth position is cleared either way, as calcularK/M/R read it.
                cuatro = 0;
                if (valor > 9) {
                    valor = tres;
                    modoLetra = 1;
                    letra = "";
                    habilitarBotones();
                } else {
                    valor = tres;
                }
                break;

            case 2:
                if (valor > 9) {
                    valor = dos;
                    modoLetra = 1;
                    letra = "";
                    cuatro = 0;
                    habilitarBotones();
                } else {
                    valor = dos;
                }
                break;

            case 1:
                if (valor > 9) {
                    valor = uno;
                    modoLetra = 1;
                    letra = "";
                    cuatro = 0;
                    habilitarBotones();
                } else {
                    valor = uno;
                }
                break;

            // Removing the only character is a full reset, and so is ← on an empty code.
            case -1:
            case 0:
                borrar();
                habilitarBotones();
                break;
        }
        // Redraws and recomputes for the shorter code; after a reset both fail to match cuenta 0
        // and leave the cleared views blank.
        imprimir();
        seleccion();
    }

    /**
     * Copies valor into the position numbered by cuenta, then draws the code in the style of the
     * current letter mode; at cuenta 0 nothing is stored.
     */
    private void imprimir() {
        if (cuenta == 1) {
            uno = valor;
        }
        if (cuenta == 2) {
            dos = valor;
        }
        if (cuenta == 3) {
            tres = valor;
        }
        if (cuenta == 4) {
            cuatro = valor;
        }
        if (modoLetra == 1) {
            imprimirNo();
        } else if (modoLetra == 2) {
            imprimirK();
        } else if (modoLetra == 3) {
            imprimirM();
        } else if (modoLetra == 4) {
            imprimirR();
        }
    }

    private void imprimirNo() {
        if (cuenta == 1) {
            // The leading "" makes + join text rather than add bytes: uno 4 and dos 7 give "47",
            // not 11.
            resultado2.setText("" + uno);
        } else if (cuenta == 2) {
            resultado2.setText("" + uno + dos);
        } else if (cuenta == 3) {
            resultado2.setText("" + uno + dos + tres);
        } else if (cuenta == 4) {
            resultado2.setText("" + uno + dos + tres + cuatro);
        }
    }

    /**
     * Shows the code with K in place of whichever position holds 10, scanning positions from the
     * first; digits elsewhere print as numbers.
     */
    private void imprimirK() {
        if (cuenta == 1) {
            if (uno == 10) {
                resultado2.setText("K");
            } else {
                resultado2.setText("" + uno);
            }
        }
        if (cuenta == 2) {
            if (uno == 10) {
                resultado2.setText("K" + dos);
            } else if (dos == 10) {
                resultado2.setText("" + uno + "K");
            } else {
                resultado2.setText("" + uno + dos);
            }
        }
        if (cuenta == 3) {
            if (uno == 10) {
                resultado2.setText("K" + dos + tres);
            } else if (dos == 10) {
                resultado2.setText("" + uno + "K" + tres);
            } else if (tres == 10) {
                resultado2.setText("" + uno + dos + "K");
            } else {
                resultado2.setText("" + uno + dos + tres);
            }
        }
        if (cuenta == 4) {
            if (uno == 10) {
                resultado2.setText("K" + dos + tres + cuatro);
            } else if (dos == 10) {
                resultado2.setText("" + uno + "K" + tres + cuatro);
            } else if (tres == 10) {
                resultado2.setText("" + uno + dos + "K" + cuatro);
            } else if (cuatro == 10) {
                resultado2.setText("" + uno + dos + tres + "K");
            }
        }
    }

    /**
     * Same layout as imprimirK, with M drawn for the position holding 11.
     */
    private void imprimirM() {
        if (cuenta == 1) {
            if (uno == 11) {
                resultado2.setText("M");
            } else {
                resultado2.setText("" + uno);
            }
        }
        if (cuenta == 2) {
            if (uno == 11) {
                resultado2.setText("M" + dos);
            } else if (dos == 11) {
                resultado2.setText("" + uno + "M");
            } else {
                resultado2.setText("" + uno + dos);
            }
        }
        if (cuenta == 3) {
            if (uno == 11) {
                resultado2.setText("M" + dos + tres);
            } else if (dos == 11) {
                resultado2.setText("" + uno + "M" + tres);
            } else if (tres == 11) {
                resultado2.setText("" + uno + dos + "M");
            } else {
                resultado2.setText("" + uno + dos + tres);
            }
        }
        if (cuenta == 4) {
            if (uno == 11) {
                resultado2.setText("M" + dos + tres + cuatro);
            } else if (dos == 11) {
                resultado2.setText("" + uno + "M" + tres + cuatro);
            } else if (tres == 11) {
                resultado2.setText("" + uno + dos + "M" + cuatro);
            } else if (cuatro == 11) {
                resultado2.setText("" + uno + dos + tres + "M");
            }
        }
    }

    /**
     * Same layout as imprimirK, with R drawn for the position holding 12.
     */
    private void imprimirR() {
        if (cuenta == 1) {
            if (uno == 12) {
                resultado2.setText("R");
            } else {
                resultado2.setText("" + uno);
            }
        }
        if (cuenta == 2) {
            if (uno == 12) {
                resultado2.setText("R" + dos);
            } else if (dos == 12) {
                resultado2.setText("" + uno + "R");
            } else {
                resultado2.setText("" + uno + dos);
            }
        }
        if (cuenta == 3) {
            if (uno == 12) {
                resultado2.setText("R" + dos + tres);
            } else if (dos == 12) {
                resultado2.setText("" + uno + "R" + tres);
            } else if (tres == 12) {
                resultado2.setText("" + uno + dos + "R");
            } else {
                resultado2.setText("" + uno + dos + tres);
            }
        }
        if (cuenta == 4) {
            if (uno == 12) {
                resultado2.setText("R" + dos + tres + cuatro);
            } else if (dos == 12) {
                resultado2.setText("" + uno + "R" + tres + cuatro);
            } else if (tres == 12) {
                resultado2.setText("" + uno + dos + "R" + cuatro);
            } else if (cuatro == 12) {
                resultado2.setText("" + uno + dos + tres + "R");
            }
        }
    }

    /**
     * In a letter mode nothing is computed before the third character, as calcularK, calcularM
     * and calcularR read all positions, so a value left from a longer code is cleared.
     */
    private void seleccion() {
        if (modoLetra != 1 && cuenta < 3)
            resultado1.setText("");
        if (modoLetra == 1) {
            calcularNo();
        } else if (modoLetra == 2) {
            if (cuenta >= 3)
                calcularK();
        } else if (modoLetra == 3) {
            if (cuenta >= 3)
                calcularM();
        } else if (modoLetra == 4) {
            if (cuenta >= 3)
                calcularR();
        }
    }

    /**
     * With one character only a 0 gets a value, "0" and the ohm sign U+2126, and two characters
     * clear the result. Three or four digits take the zero-count path.
     */
    private void calcularNo() {
        if (cuenta == 1) {
            if (uno == 0) {
                resultado1.setText("0  \u2126");
            }
        }
        if (cuenta == 2) {
            resultado1.setText("");
        }
        if (cuenta == 3) {
            calcularCerosTres();
        }
        if (cuenta == 4) {
            calcularCerosCuatro();
        }
    }

    /**
     * seleccion calls this only at cuenta 3 or 4, so the string is always rebuilt with K as the
     * decimal point. For 4, K, 7: dos is 10, cuatro is still 0, giving "4.70". That is 4.7, times
     * 1000 is 4700.0, and formato turns it into 4.7 with simb3.
     */
    private void calcularK() {
        if (cuenta != 2) {
            if (uno == 10) {
                resultado1.setText("." + dos + tres + cuatro);
            } else if (dos == 10) {
                resultado1.setText("" + uno + "." + tres + cuatro);
            } else if (tres == 10) {
                resultado1.setText("" + uno + dos + "." + cuatro);
            } else if (cuatro == 10) {
                resultado1.setText("" + uno + dos + tres);
            }
        }
        // Double.parseDouble accepts a leading point such as ".470" as well as the plain digit
        // strings built above.
        form = Double.parseDouble(resultado1.getText().toString());
        form = form * 1000;
        // Double.toString gives text like "4700.0", or exponent form for large values, and formato
        // parses either back.
        resultado1.setText(form + "");
        formato();
    }

    /**
     * Same string layout as calcularK with 11 marking the point, followed by a scaling step before
     * formato.
     */
    private void calcularM() {
        if (cuenta != 2) {
            if (uno == 11) {
                resultado1.setText("." + dos + tres + cuatro);
            } else if (dos == 11) {
                resultado1.setText("" + uno + "." + tres + cuatro);
            } else if (tres == 11) {
                resultado1.setText("" + uno + dos + "." + cuatro);
            } else if (cuatro == 11) {
                resultado1.setText("" + uno + dos + tres);
            }
        }
        form = Double.parseDouble(resultado1.getText().toString());
        form = form / 1000;
        resultado1.setText(form + "");
        formato();
    }

    /**
     * R marks the decimal point and no scaling follows. For R, 4, 7 at cuenta 3 the text is
     * ".470", which is 0.47; formato multiplies that by 1000 and uses simb1.
     */
    private void calcularR() {
        if (cuenta != 2) {
            if (uno == 12) {
                resultado1.setText("." + dos + tres + cuatro);
            } else if (dos == 12) {
                resultado1.setText("" + uno + "." + tres + cuatro);
            } else if (tres == 12) {
                resultado1.setText("" + uno + dos + "." + cuatro);
            } else if (cuatro == 12) {
                // A trailing point such as "470." still parses as 470.0 in formato.
                resultado1.setText("" + uno + dos + tres + ".");
            }
        }
        formato();
    }

    /**
     * Two significant digits followed by as many zeros as the third digit: 4, 7, 2 gives "4700",
     * which formato shows as 4.7 with simb3.
     */
    public void calcularCerosTres() {
        if (tres == 0)
            resultado1.setText("" + uno + dos);
        else if (tres == 1)
            resultado1.setText("" + uno + dos + "0");
        else if (tres == 2)
            resultado1.setText("" + uno + dos + "00");
        else if (tres == 3)
            resultado1.setText("" + uno + dos + "000");
        else if (tres == 4)
            resultado1.setText("" + uno + dos + "0000");
        else if (tres == 5)
            resultado1.setText("" + uno + dos + "00000");
        else if (tres == 6)
            resultado1.setText("" + uno + dos + "000000");
        else if (tres == 7)
            resultado1.setText("" + uno + dos + "0000000");
        else if (tres == 8)
            resultado1.setText("" + uno + dos + "00000000");
        else if (tres == 9)
            resultado1.setText("" + uno + dos + "000000000");
        formato();
    }

    /**
     * Three significant digits followed by as many zeros as the fourth digit: 1, 0, 0, 2 gives
     * "10000", which becomes 10 with simb3. The largest code, 9999, gives 999 followed by nine
     * zeros and lands in the top range.
     */
    public void calcularCerosCuatro() {
        if (cuatro == 0)
            resultado1.setText("" + uno + dos + tres);
        else if (cuatro == 1)
            resultado1.setText("" + uno + dos + tres + "0");
        else if (cuatro == 2)
            resultado1.setText("" + uno + dos + tres + "00");
        else if (cuatro == 3)
            resultado1.setText("" + uno + dos + tres + "000");
        else if (cuatro == 4)
            resultado1.setText("" + uno + dos + tres + "0000");
        else if (cuatro == 5)
            resultado1.setText("" + uno + dos + tres + "00000");
        else if (cuatro == 6)
            resultado1.setText("" + uno + dos + tres + "000000");
        else if (cuatro == 7)
            resultado1.setText("" + uno + dos + tres + "0000000");
        else if (cuatro == 8)
            resultado1.setText("" + uno + dos + tres + "00000000");
        else if (cuatro == 9)
            resultado1.setText("" + uno + dos + tres + "000000000");
        formato();
    }

    /**
     * Reads the number back from resultado1 and picks one of five ranges. Each range scales form
     * into 0 up to 1000 and stores its unit resource in simbolo, since quitarCeros builds the
     * final text from both fields.
     */
    public void formato() {
        form = Double.parseDouble(resultado1.getText().toString());
        if (form < 1) {
            // Values under 1 are shown in thousandths: 0.47 becomes 470 with simb1.
            simbolo = getResources().getString(R.string.simb1);
            form = form * 1000;
            resultado1.setText(form + simbolo);
        } else if (form >= 1 && form < 1000) {
            simbolo = getResources().getString(R.string.simb2);
            resultado1.setText(form + simbolo);
        } else if (form >= 1000 && form < 1000000) {
            form = form / 1000;
            simbolo = getResources().getString(R.string.simb3);
            resultado1.setText(form + simbolo);
        } else if (form >= 1000000 && form < 1000000000) {
            form = form / 1000000;
            simbolo = getResources().getString(R.string.simb4);
            resultado1.setText(form + simbolo);
        } else if (form >= 1000000000) {
            form = form / 1000000000;
            simbolo = getResources().getString(R.string.simb5);
            resultado1.setText(form + simbolo);
        }
        // Must come after form and simbolo are both set, as quitarCeros reads both to write the
        // final text.
        quitarCeros();
    }

    /**
     * Re-enables the three letter keys, which deshabilitarBotones switches off so that a code
     * holds at most one letter.
     */
    public void habilitarBotones() {
        btnR.setEnabled(true);
        btnK.setEnabled(true);
        btnM.setEnabled(true);
    }

    public void deshabilitarBotones() {
        btnR.setEnabled(false);
        btnK.setEnabled(false);
        btnM.setEnabled(false);
    }

    /**
     * Resets the counter, the letter mode, all four positions, the unit and both displays; valor
     * and the button states are left alone, so callers re-enable the letter keys themselves.
     */
    public void borrar() {
        cuenta = 0;
        modoLetra = 1;
        uno = 0;
        dos = 0;
        tres = 0;
        cuatro = 0;
        simbolo = "";
        resultado1.setText("");
        resultado2.setText("");
    }

    // Shows the value with at most two decimals, dropping trailing zeros
    private void quitarCeros() {
        int enteroPorMil;
        int entero;
        int decimales;

        // The int cast binds to form before the multiply, so this is the whole part times 1000:
        // for 4.7 it gives 4000.
        enteroPorMil = (int) form * 1000;

        // Rounded to whole thousandths, as the product can fall just under one: 32.3 gives 32299.99.
        form = Math.round(form * 1000);

        // Thousandths of the fractional part: for 4.7, 4700 minus 4000 leaves 700.
        decimales = (int) form - enteroPorMil;

        // Integer division keeps two decimals and drops the third without rounding: 2.345 gives
        // 345, then 34.
        decimales = decimales / 10;

        // Whole part recovered from the thousands: 4000 gives 4.
        entero = enteroPorMil / 1000;

        resultado1.setText(entero + "-" + decimales);

        // No hundredths shows the whole number alone, as in 10.0 becoming "10". Below 10 a leading
        // zero is kept, as in 2.05 giving "2.05".
        if (decimales == 0) {
            resultado1.setText(entero + simbolo);
        } else if (decimales < 10)
            resultado1.setText(entero + ".0" + decimales + simbolo);
        else if (decimales == 10 || decimales == 20 || decimales == 30 || decimales == 40 || decimales == 50 || decimales == 60 || decimales == 70 || decimales == 80 || decimales == 90) {
            // A multiple of ten loses its trailing zero: 70 becomes 7, so 4.7 prints as "4.7"
            // rather than "4.70".
            decimales = decimales / 10;
            resultado1.setText(entero + "." + decimales + simbolo);
        } else {
            // Any other two-digit value prints as it stands, as in "2.34".
            resultado1.setText(entero + "." + decimales + simbolo);
        }
    }


}
