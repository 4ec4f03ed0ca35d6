package com.prirerel.control;

import JalneLix.AulaType;
import JalneLix.DatosGHCType;
import JalneLix.DepartamentoType;
import JalneLix.DistribucionSemanalType;
import JalneLix.DistribucionType;
import JalneLix.IncopatibilidadEntreSesionesType;
import JalneLix.OpcionesDeProfesorType;
import JalneLix.PeriodosLibresJornadaPartidaType;
import JalneLix.PeriodosLibresType;
import JalneLix.ProfesorType;
import JalneLix.SesionLectivaType;

import com.prirerel.control.carga.Cargador;
import com.prirerel.control.carga.ControlCarga;
import com.prirerel.control.carga.EscuchadorCarga;
import com.prirerel.control.cloud.ConfiguradorWeb;
import com.prirerel.control.cloud.IntercambioGHCCloud;
import com.prirerel.control.cloud.err.CanceledUserException;
import com.prirerel.control.cloud.err.MaxIntentosAuthException;
import com.prirerel.control.cloud.err.UnauthorizedException;
import com.prirerel.control.comparadores.ComparadorAulas;
import com.prirerel.control.ventana.ControlVentanaPrincipal;
import com.prirerel.modelo.Estado;
import com.prirerel.modelo.ayuda.DatosAyuda;
import com.prirerel.modelo.cloud.Archivo;
import com.prirerel.modelo.filtros.FiltroArchivoEntrada;
import com.prirerel.modelo.filtros.FiltroXML;
import com.prirerel.modelo.infoAplicacion.MensajesDeAyuda;
import com.prirerel.modelo.infoAplicacion.Opciones;
import com.prirerel.modelo.infoAplicacion.Tutorial;
import com.prirerel.utils.NumericImputDialog;
import com.prirerel.utils.help.Ayuda;
import com.prirerel.vista.departamentos.DialogoPropiedadesDepartamento;
import com.prirerel.vista.dialogos.DialogoConsejos;
import com.prirerel.vista.dialogos.DialogoDistribucion;
import com.prirerel.vista.dialogos.DialogoElegirCampo;
import com.prirerel.vista.dialogos.DialogoOrdenSesiones;
import com.prirerel.vista.dialogos.DialogoSobreLaAplicacion;
import com.prirerel.vista.dialogos.DialogoTutorial;
import com.prirerel.vista.profesores.DialogoAgregarProfesor;
import com.prirerel.vista.profesores.DialogoPropiedadesProfesor;
import com.prirerel.vista.profesores.DialogoSugerirAula;
import com.prirerel.vista.sesiones.DialogoPropiedadesDeSesion;
import com.prirerel.xghctools.infoelementos.InformacionElementos;
import com.prirerel.xghctools.infoelementos.TipoInformacionElemento;
import com.prirerel.xghctools.modelo.Cabecera;
import com.prirerel.xghctools.modelo.XGHCFile;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.filechooser.FileSystemView;
import javax.xml.bind.JAXBException;

/**
 * Controla las acciones aplicadas en el
 * programa
 */
public class Controlador implements ActionListener, WindowListener, EscuchadorDepartamento, EscuchadorProfesor {

  /**
   * Nombre del aula ficticia que representa cualquier aula al sugerir el aula de una sesión.
   */
  private static final String CUALQUIER_AULA = "-- Cualquiera --";
  /**
   * Texto fijo que marca en el comentario de una sesión el fin de la nueva
   * duración semanal sugerida.
   */
  private static final String CAMBIAR_DURACIÓN_FIN = " horas*-";
  /**
   * Lo que hay que poner en un comentario de una sesión como parte del texto fijo para
   * indicar que detrás debe iro la nueva duración semanal. El fin de la duración simpre
   * es la cadena <code> horas*-</code>.<br>
   */
  private static final String CAMBIAR_DURACIÓN_INICIO = "-*Cambiar la duración semanal a ";
  /**
   * Lo que hay que poner en un comentario de una sesión como parte del texto fijo para
   * indicar que detrás debe ir el aula sugerida. El fin del aula siempre
   * es la cadena <code> *-</code>.<br>
   */
  private static final String SUGERIR_AULA_INICIO = "-*Cambiar el aula a ";
  /**
   * Texto fijo que marca en el comentario de una sesión el fin del aula sugerida.
   */
  private static final String SUGERIR_AULA_FIN = " *-";
  /**
   * Lo que hay que poner en un comentario de una sesión como parte del texto fijo para
   * indicar que detrás debe ir la distribución semanal sugerida. El fin de la distribución
   * siempre es la cadena <code>*-</code>.<br>
   */
  private static final String SUGERIR_DISTRIBUCION_INICIO = "-*Cambiar la distribución semanal a ";
  /**
   * Texto fijo que marca en el comentario de una sesión el fin de la distribución
   * semanal sugerida.
   */
  private static final String SUGERIR_DISTRIBUCION_FIN = "*-";
  
  /**
   * Lo que tiene que ir antes de la distribución si esta es fija.
   */
  private static final String DIST_FIJA = "fija: ";
  /**
   * Lo que tiene que ir después de la distribución si esta es fija.
   */
  private static final String DIST_FIJA_FIN = ".";
  /**
   * Lo que tiene que ir antes de la distribución si esta es variable.
   */
  private static final String DIST_VAR = "variable: ";
  /**
   * Lo que tiene que ir antes de la distribución si esta es personalizada.
   */
  private static final String DIST_PER = "personalizada: ";
  // -------------------------------
  // -------------------------------
  // -------------------------------
  // -------------------------------
  // -------------------------------
  // CONSTANTES
  // -------------------------------
  // -------------------------------
  // -------------------------------
  // -------------------------------
  // -------------------------------
  /** 
   * Constante para el comando de cerrar el programa
   */
  public static final String SALIR = "SALIR";
  /** 
   * Constante para el comando de abrir un archivo
   */
  public static final String ABRIR = "ABRIR";
  /** 
   * Constante para el comando de mostrar la información de la aplicación
   */
  public static final String ABOUT = "ABOUT";
  /** 
   * Constante para el comando de mostrar el informe del departamento
   */
  public static final String VER_INFORME_DEPARTAMENTO  = "VER INFORME DEPARTAMENTO";
  /** 
   * Constante para el comando de mostrar los consejos
   */
  public static final String MOSTRAR_CONSEJOS = "MOSTRAR CONSEJOS";

  /** 
   * Comando para mostrar el tutorial.
   */
  public static final String MOSTRAR_TUTORIAL = "MOSTRAR TUTORIAL";
  /**
   * Comando para mostrar la ayuda.
   */
  public static final String MOSTRAR_AYUDA = "MOSTRAR AYUDA";
  
  /**
   * Comando para mostrar el informe del profesor.
   */
  public static final String VER_INFORME_PROFESOR = "VER INFORME PROFESOR";
  /**
   * Comando para editar el profesor (en el popup del arbol).
   */
  public static final String EDITAR_PROFESOR = "EDITAR PROFESOR";
  /**
   * Comando para mostrar el informe de una profesor totalmente vacio.
   */
  public static final String VER_IMPRESO_VACIO = "VER IMPRESO VACIO";
  /**
   * Comando para añadir un profesor (en el popup del arbol).
   */
  public static final String AGREGAR_PROFESOR = "AGREGAR PROFESOR";
  /**
   * Comando para eliminar un profesor (en el popup del arbol).
   */
  public static final String ELIMINAR_PROFESOR = "ELIMINAR PROFESOR";
  /**
   * Comando para agregar al departamento o profesor una sesión existente.
   */
  public static final String AGREGAR_SESION_PROFESOR = "AGREGAR SESION PROFESOR";
  /**
   * Comando para quitar al departamento o profesor una sesión existente.
   */
  public static final String QUITAR_SESION_PROFESOR = "QUITAR SESION PROFESOR";
  /**
   * Comando para agregar al departamento sesiones totalmente.
   */
  public static final String AGREGAR_SESION_DEPARTAMENTO = "AGREGAR SESION DEPARTAMENTO";
  /**
   * Comando para quitar al departamento sesiones totalmente.
   */
  public static final String QUITAR_SESION_DEPARTAMENTO = "QUITAR SESION DEPARTAMENTO";
  /**
   * Comando para agregar una sesión al departamento.
   */
  public static final String AÑADIR_SESION_DEPARTAMENTO = "AÑADIR SESION DEPARTAMENTO";
  /**
   * Comando para eliminar una sesión de un departamento.
   */
  public static final String ELIMINAR_SESION_DEPARTAMENTO = "ELIMINAR SESION DEPARTAMENTO";
  /**
   * Comando para editar una sesión existente.
   */
  public static final String EDITAR_SESION = "EDITAR SESION";
  /**
   * Comando para seleccionar el profesor mostrado actualmente.
   */
  public static final String PROFESOR_SELECCIONADO = "PROFESOR SELECCIONADO";
  
  /**
   * Comando para indicar qué preferencia ha cambiado del profesor.
   */
  public static final String PREFERENCIA_CAMBIADA = "PREFERENCIA CAMBIADA";
  /**
   * Comando para guardar el archivo (al departamento actual).
   */
  public static final String GUARDAR = "GUARDAR";
  
  /**
   * Comando para editar la reducción.
   */
  public static final String EDITAR_REDUCCION = "EDITAR REDUCCION";
  
  /**
   * Comando para editar la duración.
   */
  public static final String EDITAR_DURACION = "EDITAR DURACION";
  /** 
   * Comando para agregar un nuevo profesor temporal desde el arbol.
   */
  public static final String NUEVO_PROFESOR = "NUEVO PROFESOR";
  /**
   * Comando para quitar un profesor de un departamento en el arbol.
   */
  public static final String QUITAR_PROFESOR = "QUITAR PROFESOR";
  /** 
   * Comando para agregar un nuevo departamento.
   */
  public static final String NUEVO_DEPARTAMENTO = "NUEVO DEPARTAMENTO";
  /**
   * Comando para editar un departamento desde el arbol.
   */
  public static final String EDITAR_DEPARTAMENTO = "Editar departamento";
  /**
   * Comando para eliminar el departamento desde el arbol.
   */
  public static final String ELIMINAR_DEPARTAMENTO = "Eliminar departamento";
  /**
   * Comando para sugerir el aula de la sesión indicada.
   */
  public static final String SUGERIR_AULA = "SUGERIR AULA";
  /**
   * Comando para sugerir la distribución de la sesión indicada.
   */
  public static final String SUGERIR_DISTRIBUCION = "SUGERIR DISTRIBUCION";
  
  /**
   * Comando para publicar el fichero en el cloud.
   */
  public static final String PUBLICAR = "PUBLICAR";
  /**
   * Comando para descargar el fichero en el cloud.
   */
  public static final String DESCARGAR = "DESCARGAR";
  
  /**
   * Comando para elegir los campos a mostrar.
   */
  public static final String ELEGIR_CAMPO = "ELEGIR CAMPO";
  
  /**
   * Comando para modificar el orden de las sesiones.
   */
  public static final String ELEGIR_ORDEN_SESIONES = "ELEGIR ORDEN SESIONES";
  
  private static final int ANCHO_FIJO = 1;
  /**
   * Directorio donde se almacenarán las desideratas.<br>
   * Está dentro del directorio por defecto del usuario, en misHorariosGH/Captadesideratas,
   * y se crea si no existe al inicializar el control.
   */
  public final static File DIR_DESIDERATAS = new File(
      FileSystemView.getFileSystemView().getDefaultDirectory(),
      String.format("%s%s%s", "misHorariosGH", File.separatorChar, "Captadesideratas"));

  // -------------------------------
  // -------------------------------
  // -------------------------------
  // -------------------------------
  // -------------------------------
  // Propiedades de clase
  // -------------------------------
  // -------------------------------
  // -------------------------------
  // -------------------------------
  // -------------------------------
  /**
   * <code>Logger</code> de la clase <code>Controlador</code>
   */
  private static Logger logger = Logger.getLogger(Controlador.class.getName());
  /**
   * Cuadro de diálogo para abrir archivos.
   */
  private JFileChooser dialogoArchivo;
  /**
   * Frame de la ventana que controla.
   */
  private JFrame ventanaPrincipal;
  /**
   * Cuadro de diálogo para seleccionar los campos a mostrar.
   */
  private DialogoElegirCampo dialogoElegirCampo;
  /**
   * Cuadro de diálogo para seleccionar el orden de las sesiones.
   */
  private DialogoOrdenSesiones dialogoOrdenSesiones;
  /**
   * Información de los elementos a mostrar.
   */
  private static InformacionElementos informacionElementos;
  /**
   * Cuadro de diálogo con información de la apliación.
   */
  private DialogoSobreLaAplicacion dialogoAbout;
  /**
   * Sistema de ayuda
   */
  private Ayuda<String> ayuda;
  /**
   * Estado de la aplicación.
   */
  private Estado estado;
  /** 
   * Control de la ventana principal.
   */
  private ControlVentanaPrincipal controlVP;
  
  /**
   * Intercambiador con GHC-Cloud para la descarga y publicación de ficheros.
   */
  private IntercambioGHCCloud intercambiador;
  /**
   * Crear un control para gestionar una ventana previa.
   * @param controlVentanaPrincipal el control para la venana principal
   */
  public Controlador(ControlVentanaPrincipal controlVentanaPrincipal) {
    inicializaControl(controlVentanaPrincipal);
  }
  /**
   * Método para crear un control para una ventana nueva al estlecer datos
   * nuevos en este se debe volver llamar.<br>
   * En la llamada se debe de pasar el control de la ventana principal
   * @param controlVentanaPrincipal el control de la ventana principal (se puede decir que es en sí la propia ventana principal
   */
  private void inicializaControl(ControlVentanaPrincipal controlVentanaPrincipal) {
    
    JFileChooser openFileChooser = new JFileChooser();
    
    //añadimos los distintos filtros para poder mostrar sólo los ficheros válidos.
    openFileChooser.addChoosableFileFilter(new FiltroArchivoEntrada());
    openFileChooser.addChoosableFileFilter(new FiltroXML());
    
    // Creates the desiderata folder, with any missing parent folders, the first time it is needed.
    // Only this overload does this, so limpiaEInicia does not check the folder again.
    if (!DIR_DESIDERATAS.exists()){
      DIR_DESIDERATAS.mkdirs();
    }
    
    inicializaControl(controlVentanaPrincipal, openFileChooser);
    
  }
  
  
  /**
   * Rebuilds everything that depends on the loaded document: the selection state, the cached About
   * and field dialogs, the help window and the cloud exchange, which must then be built and
   * authenticated again. Only the file chooser is carried over.
   */
  private void inicializaControl(ControlVentanaPrincipal controlVentanaPrincipal, JFileChooser diagArchivo) {
    controlVP = controlVentanaPrincipal;
    
    // Without a main window control, the frame is null and dialogs open with no parent.
    ventanaPrincipal = controlVP == null ? null : controlVP.getVentanaPrincipal();
    dialogoElegirCampo = null;
    dialogoArchivo = diagArchivo;
    dialogoAbout = null;
    intercambiador = null;
    
    estado = new Estado();
    estado.setVP(ventanaPrincipal);
    
    ayuda = new Ayuda<>(
      DatosAyuda.getCargador()
      , "Ayuda del Captadesideratas"
      , ventanaPrincipal
      , 2
      , DatosAyuda.getPáginaInicial()
    );
    ayuda.setPreferredPageSize(DatosAyuda.getPreferredPageSize());
    
    // informacionElementos is static, so every reset replaces the instance that
    // getInformacionElementos returns everywhere in the application.
    informacionElementos = new InformacionElementos();
    informacionElementos.setInfoDepartamento(TipoInformacionElemento.NOMBRE_COMPLETO);
    
  }
  
  /**
   * Constructor por defecto, sin control de ventana principal.
   */
  public Controlador(){
    // Without a main window control, every callback that forwards to controlVP needs
    // setControlVentanaPrincipal to have been called first.
    inicializaControl(null);
  }
  
  /**
   * Método para limpiar completamente los datos actuales de la ventana
   * y crear un nuevo cargador para el sigiente archivo.
   */
  private void limpiaEInicia(){
    // Keeps the current main window control and the same file chooser, and rebuilds everything
    // else.
    inicializaControl(controlVP, dialogoArchivo);
  }
  
  @Override
  public void actionPerformed(ActionEvent e) {
    String comando = e.getActionCommand();
    if (comando.equals(ABRIR))
      abrirArchivo();
    else if (comando.equals(SALIR))
      salir();
    else if (comando.equals(ABOUT))
      muestraInfoAplicacion();
    else if (comando.equals(VER_INFORME_DEPARTAMENTO)){
      muestraInformeDepartamento();
    }
    else if (comando.equals(MOSTRAR_CONSEJOS))
      muestraConsejos();
    
    else if (comando.equals(MOSTRAR_TUTORIAL))
      muestraTutorial(false);
    else if (comando.equals(VER_INFORME_PROFESOR))
      muestraInformeProfesor();
    else if (comando.equals(VER_IMPRESO_VACIO))
      muestraPlantillaVacia();
    else if (comando.equals(GUARDAR)){
      // Publishing is offered only after a save that actually wrote the file; a cancelled or
      // failed save skips the question.
      boolean guardado = guardar();
      if (guardado){
        int respueta = JOptionPane.showConfirmDialog(ventanaPrincipal, "¿Desea publicar el archivo?", "Title", JOptionPane.YES_NO_OPTION);
        switch(respueta) {
          case JOptionPane.YES_OPTION:
            publicar();
            break;
          default:
            //No hacer nada
        }
      }
    }
    else if (comando.equals(MOSTRAR_AYUDA))
      mostrarAyuda();
    
    else if (comando.equals(DESCARGAR)){
      descargar();
    }
    
    else if (comando.equals(PUBLICAR)){
      publicar();
    }
    else if (comando.equals(ELEGIR_CAMPO)){
      elegirCampo();
    }
    else if (comando.equals(ELEGIR_ORDEN_SESIONES)){
      elegirOrdenSesiones();
    }
    else{
      // Commands not handled in the branches above are only reported on standard error, and
      // nothing else happens.
      System.err.println(new StringBuilder().append("Comando ").append(comando).append(" no implementado todavía.").toString());
    }
  }
  
  private void mostrarAyuda() {
    ayuda.setVisible(true);
  }
  
  private void abrirArchivo() {
    // Unsaved changes are dropped only after the user answers OK. Any other answer, including
    // closing the warning, keeps the current file open.
    if (estado.getArchivoModificado()){
      int repuesta = JOptionPane.showConfirmDialog(ventanaPrincipal
          , "Ha modificado el archivo, si continua sin guardar perderá las modificaciones realizadas después del último guardado.\n¿Realmente desea abrir otro archivo sin guardar los cambios antes?"
          , "¿Abrir sin guardar los cambios?"
          , JOptionPane.OK_CANCEL_OPTION
          , JOptionPane.WARNING_MESSAGE);
      if (repuesta != JOptionPane.OK_OPTION)
        return;
    }
    
    Cargador c = Cargador.getCargador();
    c.addEscuchadorCarga(new ControlCarga());
    DatosGHCType dGHC = c.cargarEntrada();
    //elegir archivo a abrir:
    File archivo;
    JFileChooser fc = getFileChooser();
    
    // The chooser is pointed at the default folder for GHC files every time it opens, not at the
    // last folder used.
    String directorioGHC = ControlAbrirArchivoInicial.getDefaultPathGHCFiles(fc);
    
    fc.setCurrentDirectory(new File(directorioGHC));
    int result = fc.showOpenDialog(ventanaPrincipal);
    
    /*
     * Mientras el resultado haya sido la selección de un archivo y
     * que los datos sea nulos. Mostramos un error al usuario diciendo
     * que el archivo no se ha podido abrir.
     */
    
    switch (result) {
      case JFileChooser.APPROVE_OPTION:
        archivo = fc.getSelectedFile();
        dGHC = cargaArchivoPorTipo(c, archivo);
        
        break;
      // Cancelling the first chooser returns before any reset, so the current document is
      // untouched.
      case JFileChooser.CANCEL_OPTION:
        return;
      // Any other chooser result, such as an error, is treated as a failed load and leads into the
      // retry loop below.
      default:
        archivo = fc.getSelectedFile();
        dGHC = null;
    }
    
    // Repeats until a file loads or the user cancels. Each failure names the file in the message
    // and reopens the chooser.
    while (dGHC == null){
      JOptionPane.showMessageDialog(null
          , new StringBuilder().append("No se pudo abrir el archivo \"").append(archivo).append("\".\n")
              .append("Deberá seleccionar un archivo válido o cancelar la apertura.").toString()
          , new StringBuilder().append("Error al abrir ").append(archivo).toString()
          , JOptionPane.ERROR_MESSAGE);
      result = fc.showOpenDialog(null);
      switch (result) {
        case JFileChooser.APPROVE_OPTION:
          archivo = fc.getSelectedFile();
          dGHC = cargaArchivoPorTipo(c, archivo);
          
          break;
        case JFileChooser.CANCEL_OPTION:
          return;
        default:
          archivo = fc.getSelectedFile();
          dGHC = null;
      }
    }
    
    // A file that defines any periods is refused after it has been read. A null or empty period
    // list is accepted.
    if (dGHC.getPeriodos() != null && !dGHC.getPeriodos().getPeriodo().isEmpty()) {
      JOptionPane.showMessageDialog(
          null
          , "No se pueden abrir archivos que tengan definidos varios periodos"
          , "Imposible abrir archivo con periodos"
          , JOptionPane.ERROR_MESSAGE);
      return;//abortar la apertura del archivo
    }
    // The state is reset only now that the file has loaded and been accepted.
    limpiaEInicia();
    //mostrar los datos en la forma (a través del controlador)
    mostrarDatos(archivo, dGHC);
  }
  
  /**
   * Metodo que en función del tipo del archivo llama al cargador GHC procedente
   * XML o XGHC.
   *
   * @param c Cargador de GHC
   * @param fichero Fichero en formato XGHC o XML para su lectura.
   * @return los datos cargados o null si no se han podido cargar.
   */
  DatosGHCType cargaArchivoPorTipo (Cargador c, File fichero){
    DatosGHCType dGHC = null;
    // Only all-lowercase or all-uppercase extensions are recognised. A name such as "datos.Xml",
    // or any other extension, returns null, which the callers treat as a failed load.
    if ((fichero.getName().endsWith(".xml")) || (fichero.getName().endsWith(".XML"))) {
      return c.cargarArchivo(fichero);
    } else if ((fichero.getName().endsWith(".xghc")) || (fichero.getName().endsWith(".XGHC"))){
      // An .xghc file is decompressed first and the GHC data is then read from its contents.
      XGHCFile f = new XGHCFile(fichero);
      try {
        f.descomprimir();
        dGHC = f.getGHCDOM();
      } catch (IOException | Cabecera.FormatoIncorrecto | JAXBException e) {
        // Read errors are passed to every load listener of the cargador and then reported as null
        // instead of being thrown.
        for (EscuchadorCarga es : c.getEscuchadoresCarga())
          es.error(e);
        dGHC = null;
      }
      return dGHC;
    } else {
      return null;
    }
  }
  
  private boolean guardar() {
    String nombre = null;
    // Saving always writes a single department's data, and the file is named after the selected
    // department.
    if (estado.getDepartamentoSeleccionado() != null){
      nombre = estado.getDepartamentoSeleccionado().getNombre();
      
    }
    else{
      JOptionPane.showMessageDialog(ventanaPrincipal
          , "Solo se pueden guardar los datos de un departamento concreto pero no hay un departamento seleccionado."
          , "Sin departamento seleccionado"
          , JOptionPane.WARNING_MESSAGE);
      return false;
    }
    // A department with a null or empty name returns false without showing any message.
    if (nombre != null && !nombre.isEmpty()) {
      // The file name is the department name plus ".xml", so "Matemáticas" gives
      // "Matemáticas.xml".
      nombre = new StringBuilder()
          .append(nombre)
          .append(".xml")
          .toString();
      
      // A chooser of its own: the folders-only mode and the title set below must not stay on the
      // shared chooser that Abrir uses.
      JFileChooser fc = new JFileChooser();
      
      /* Definimos la selección al directorio. */
      fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
      
      /* Establecemos el directorio en el captadesideratas de desideratas. */
      fc.setCurrentDirectory(DIR_DESIDERATAS);
      
      /* Marcamos el nombre predeterminado. */
      fc.setSelectedFile(new File((nombre != null ? nombre : "")));
      
      /* Cambiando el título del diálogo. */
      fc.setDialogTitle(new StringBuilder()
          .append(nombre)
          .append(" - ")
          .append(UIManager.getString("FileChooser.saveDialogTitleText"))
          .toString());
      
      int result = fc.showSaveDialog(ventanaPrincipal);
      
      switch (result) {
        case JFileChooser.APPROVE_OPTION:
          // In DIRECTORIES_ONLY mode the chooser returns a folder, and the file is the
          // department's name inside it, for example <chosen folder>/Matemáticas.xml.
          File archivo = new File(fc.getSelectedFile(), nombre);
          
          // An existing file is overwritten only after an explicit OK; any other answer returns
          // false and writes nothing.
          if (archivo.exists()) {
            
            int opcion = JOptionPane.showConfirmDialog(
                ventanaPrincipal
                , new StringBuilder()
                    .append("El archivo ")
                    .append(archivo)
                    .append(" ya existe. ¿Desea sobre escribirlo?")
                    .toString()
                , "El archivo ya existía"
                , JOptionPane.OK_CANCEL_OPTION);
            
            if (opcion != JOptionPane.OK_OPTION) {
              
              return false;
              
            }
          }
          
          boolean guardado = false;
          
          // The modified flag is cleared only when the cargador reports a successful write. A
          // failed write leaves the flag set and returns false with no message here.
          if (Cargador.getCargador().guardarArchivo(archivo, estado.getDatos())){
            JOptionPane.showMessageDialog(ventanaPrincipal
                , new StringBuilder().append("Se guardó correctamente el archivo ").append(archivo).toString()
                , "Guardado completado correctamente", JOptionPane.INFORMATION_MESSAGE);
            guardado = true;
            estado.setArchivoModificado(false);
          }
          return guardado;
          
        case JFileChooser.CANCEL_OPTION:
          return false;
          
        default:
          return false;
        
      }
    }
    return false;
    
  }
  
  private void muestraInformeProfesor() {
    //Profesor seleccionado
    ControlInformes.showInformeProfesor(
      ventanaPrincipal, estado.getDatos()
      , estado.getProfesorSeleccionado()
      , estado.getArchivoActual());
  }
  
  private void muestraInformeDepartamento() {
    //Departamento seleccionado
    ControlInformes.showInformeDepartamento(
      ventanaPrincipal
      , estado.getDatos()
      , estado.getDepartamentoSeleccionado().getNombre()
      , estado.getArchivoActual());
  }
  
  private void muestraPlantillaVacia() {
    //Imprimir una hoja de profesor en blanco.
    ControlInformes.showImpresoPlantilla(ventanaPrincipal
      , estado.getDatos(), estado.getArchivoActual());
  }
  
  private void muestraInfoAplicacion() {
    //crear el dialogo con la información de la aplicación la primera vez.
    if (dialogoAbout == null)
      dialogoAbout = new DialogoSobreLaAplicacion(ventanaPrincipal);
    
    //mostrando el dialogo en el centro de la ventana principal
    dialogoAbout.setLocationRelativeTo(ventanaPrincipal);
    dialogoAbout.setVisible(true);
    
  }
  
  private void salir() {
    if (estado.getArchivoModificado()){
      int repuesta = JOptionPane.showConfirmDialog(ventanaPrincipal
          , "Ha modificado el archivo, si continua sin guardar perderá las modificaciones realizadas después del último guardado.\n¿Realmente desea salir de la aplicación sin guardar los cambios antes?"
          , "¿Salir sin guardar los cambios?"
          , JOptionPane.OK_CANCEL_OPTION
          , JOptionPane.WARNING_MESSAGE);
      if (repuesta != JOptionPane.OK_OPTION)
        return;
    }
    // Ends the whole JVM at once, so nothing after this call runs.
    System.exit(0);
  }
  
  /*
   * MÉTODOS DE iNTERFACES
   */
  
  @Override
  public void windowActivated(WindowEvent e) {
    //Algunas acciones al tener el foco
  }
  
  @Override
  public void windowClosed(WindowEvent e) {
    //Algunas cosas antes de cerrar.
    //puede que sea mejor en WindowClosing
  }
  
  @Override
  public void windowClosing(WindowEvent e) {
    // Closing the window follows the same path as the SALIR command, including the warning about
    // unsaved changes.
    salir();
  }
  
  @Override
  public void windowDeactivated(WindowEvent e) {
    //Acciones previas a perder el foco con la ventana.            
  }
  
  @Override
  public void windowDeiconified(WindowEvent e) {
    //Acciones previas a la desminimización.      
  }
  
  @Override
  public void windowIconified(WindowEvent e) {
    //Acciones previas a minimizar la ventana  
  }
  
  @Override
  public void windowOpened(WindowEvent e) {
    //Acciones previas a la apertura de la ventana.      
  }
  
  public void muestraConsejos(){
    String mensaje = MensajesDeAyuda.nextMessage();
    // When there is no next tip, a random one is shown instead.
    if (mensaje == null)
      mensaje = MensajesDeAyuda.getRandomMessage();
    DialogoConsejos d = new DialogoConsejos(ventanaPrincipal, mensaje);
    
    ControlConsejos c = new ControlConsejos(d);
    d.setControl(c);
    
    d.setVisible(true);
    
  }
  
  public void muestraTutorial(boolean modal){
    String mensaje = Tutorial.getFirst();
    DialogoTutorial d = new DialogoTutorial(ventanaPrincipal, mensaje, modal);
    
    ControlTutorial c = new ControlTutorial(d);
    d.setControl(c);
    
    d.setVisible(true);
    
  }
  
  /**
   * Método para establecer un control previo en la ventana.<br>
   * Es necesario para poder mostrarlo desde sus eventos (ayuda).
   * @param cvp El control previo.
   */
  public void setControlVentanaPrincipal(ControlVentanaPrincipal cvp) {
    // cvp must not be null. The help window is given the new frame as its owner so it opens over
    // that frame.
    controlVP = cvp;
    ventanaPrincipal = cvp.getVentanaPrincipal();
    ayuda.setOwner(ventanaPrincipal);
  }
  
  /**
   * Método para facilitar mucho más el enlace con el selector de ficheros
   * desde el control (la apertura de ficheros).
   * @param fc Cuadro de diálogo para selecionar ficheros.
   */
  public void setFileChoser(JFileChooser fc) {
    dialogoArchivo = fc;
  }
  
  /**
   * Método para obtener el cuadro de diálogo que permite abrir archivos xml
   * o xghc de GHC.
   */
  public JFileChooser getFileChooser() {
    return dialogoArchivo;
  }
  
  /**
   * Obtiene el estado completo de la aplicación
   */
  public Estado getEstado() {
    return estado;
  }
  
  @Override
  public void departamentoSeleccionado(DepartamentoType dep) {
    estado.setDepartamentoSeleccionado(dep);
    // Changing the department clears the selected teacher and session, because they belonged to
    // the previous department.
    estado.setProfesorSeleccionado(null);
    estado.setSesionSeleccionado(null);
    // Se llama al mismo método de la ventana principal con los datos
    // recibidos
    controlVP.departamentoSeleccionado(dep);
  }
  
  @Override
  public void profesorSeleccionado(ProfesorType prof) {
    estado.setProfesorSeleccionado(prof);
    controlVP.profesorSeleccionado(prof);
  }
  
  @Override
  public void mostrarInformeDep() {
    muestraInformeDepartamento();
  }
  
  @Override
  public void mostrarInforme() {
    muestraInformeProfesor();
  }
  
  @Override
  public void agregarProfesor() {
    
    /*
    Mostrar un dialogo con todos los profesores que no estan asignados
    a este departamento en el documento actual y deic marcar sobre qué
    profesores se añadirán al mismo.            
     */
    List<ProfesorType> profesores = new LinkedList<>();
    List<ProfesorType> profes = estado.getDatos()
        .getProfesores()
        .getProfesor();
    
    String dep = null;
    if (estado.getDepartamentoSeleccionado() != null) {
      
      dep = estado.getDepartamentoSeleccionado().getNombre();
      
    }
    for (ProfesorType profesor : profes) {
      
      // The candidates are the teachers outside the selected department. With no department
      // selected, they are the teachers that belong to any department.
      if ((dep == null && profesor.getDepartamento() != null)
          || (dep != null && !dep.equals(profesor.getDepartamento()))) {
        
        profesores.add(profesor);
        
      }
    }
    
    ProfesorType prof = DialogoAgregarProfesor.ShowAgregarProfesor(profesores, ventanaPrincipal);
    
    if (prof != null) {
      // The chosen teacher is moved by rewriting its department name. With no department selected,
      // it is left with no department.
      prof.setDepartamento(dep);
      estado.setArchivoModificado(true);
      controlVP.profesorAgregado(prof);
    }
  }
  
  @Override
  public void quitarProfesor() {
    /*
    Advertir que el cambio aún no se ha quitado hasta guardar (quizá
    sea interesante decirlo en el guardado)
     */
    ProfesorType prof = estado.getProfesorSeleccionado();
    /* Se establece a null pq si no al pedir el árbol otra vez me lo
     * devuelve con todas las sesiones.*/
    estado.setProfesorSeleccionado(null);
    // Needs a selected teacher. Only the department link is cleared; the teacher stays in the
    // document's teacher list.
    prof.setDepartamento(null);
    estado.setArchivoModificado(true);
    controlVP.profesorQuitado(prof);
  }
  
  @Override
  public void profesorAgregado(ProfesorType prof) {
    // Nada, ya lo controla la ventana principal        
  }
  
  @Override
  public void profesorQuitado(ProfesorType prof) {
    // Nada, ya lo controla la ventana principal
  }
  
  @Override
  public void sesionAgregada(SesionLectivaType ses) {
    // Needs a selected department. The session is linked to it by the department's name.
    ses.setDepartamento(estado.getDepartamentoSeleccionado().getNombre());
    estado.setArchivoModificado(true);
    controlVP.sesionAgregada(ses);
  }
  
  @Override
  public void sesionQuitada(SesionLectivaType ses) {
    // Hay que indicar que el departamento ya no está presente.
    ses.setDepartamento(null);
    
    // Indicar que algo ha cambiado.
    estado.setArchivoModificado(true);
    controlVP.sesionQuitada(ses);
  }
  
  @Override
  public void editarProfesor() {
    if (estado.getProfesorSeleccionado() == null) {
      return;
    }
    
    // Only teachers created in this program, with esNuevo true, can be edited. A null flag counts
    // as not new.
    if (estado.getProfesorSeleccionado().isEsNuevo() == null
      || !estado.getProfesorSeleccionado().isEsNuevo()) {
      JOptionPane.showMessageDialog(
        ventanaPrincipal
        , "No se pueden editar los profesores\nque no se han creado en el captadesideratas."
        , "No se pudo editar"
        , JOptionPane.WARNING_MESSAGE);
      return;
    }
    
    String nomPrev = estado.getProfesorSeleccionado().getNombre();
    String clavePrev = estado.getProfesorSeleccionado().getClaveDeExportacion();
    // The dialog works on a copy, so cancelling leaves the selected teacher untouched.
    ProfesorType prof = cloneProfesor(estado.getProfesorSeleccionado());
    boolean estaba = true;
    boolean claveRepetida = true;
    // The dialog is shown again, still holding the rejected values, until the name and key are
    // unique or the user cancels.
    while (estaba || claveRepetida) {
      prof = DialogoPropiedadesProfesor.showEditarProfesor(prof, ventanaPrincipal);
      
      if (prof == null) {
        estaba = false;
        claveRepetida = false;
        continue;
      }
      // comprobar si ha cambiado el nombre o la clave
      if (!nomPrev.equals(prof.getNombre())
        || (clavePrev != null && !clavePrev.equals(prof.getClaveDeExportacion()))) {
        // Comparar con todos los profesores para ver si coincide con
        // alguno de estos.
        
        List<ProfesorType> lista = estado.getDatos().getProfesores().getProfesor();
        // The duplicate search runs only when the name, or a non-null previous key, has changed.
        // When the previous key is null, a change of key alone is accepted without any search.
        ListIterator<ProfesorType> iter = lista.listIterator();
        
        estaba = false;
        claveRepetida = false;
        while (iter.hasNext() && !estaba && !claveRepetida) {
          ProfesorType profActual = iter.next();
          // No me comparo a mi mismo
          if (estado.getProfesorSeleccionado() == profActual) {
            // The selected teacher is skipped by identity, so keeping its own name or key does not
            // count as a clash.
            continue;
          }
          // The scan stops at the first teacher whose name matches, or whose key matches when both
          // keys are set.
          estaba = profActual.getNombre().equals(prof.getNombre());
          if (profActual.getClaveDeExportacion() != null && prof.getClaveDeExportacion() != null) {
            claveRepetida = profActual.getClaveDeExportacion().equals(prof.getClaveDeExportacion());
          }
        }// end while
      } else {
        estaba = false;
        claveRepetida = false;
      }
      if (!estaba && !claveRepetida) {
        // Advertencia de que algo ha cambiado (alerta)
        estado.setArchivoModificado(true);
        // Values are copied into the existing object instead of replacing it, so every list and
        // view that holds the selected teacher sees the change.
        copiaProfesor(prof, estado.getProfesorSeleccionado());
        /* Así se refresca correctamente la vista (teniendo en
         * cuenta la ventana e indicando, el árbol y la ventana central
         * son las partes que deben refrescarse).*/
        controlVP.profesorSeleccionado(estado.getProfesorSeleccionado());
        controlVP.profesorEditado(prof);
        
      } else if (estaba) {
        JOptionPane.showMessageDialog(ventanaPrincipal
          , new StringBuilder()
            .append("Ya existe un profesor con el nombre ").append(prof.getNombre()).toString()
          , "Profesor ya existente"
          , JOptionPane.ERROR_MESSAGE);
      } else if (claveRepetida) {
        JOptionPane.showMessageDialog(ventanaPrincipal
          , new StringBuilder()
            .append("Ya existe un profesor con la clave de exp. ")
            .append(prof.getClaveDeExportacion()).toString()
          , "Clave ya existente"
          , JOptionPane.ERROR_MESSAGE);
      }
    }
  } // end editarProfesor
  
  /**
   * Copiar los datos desde el profesor origen al profesor destino.
   * <p>
   * Al profesor destino se le modifican los campos con
   * los valores del origen; las opciones se comparten por referencia.
   * </p>
   * @param profOrigen Profesor origen de todos los datos.
   * @param profDestino Profesor destino que todos sus datos deben cambiar por los valores del profOrigen.
   */
  private void copiaProfesor(ProfesorType profOrigen, ProfesorType profDestino) {
    // A null on either side does nothing.
    if (profOrigen == null || profDestino == null) {
      return;
    }
    profDestino.setNombre(profOrigen.getNombre());
    profDestino.setNombreCompleto(profOrigen.getNombreCompleto());
    profDestino.setAbreviatura(profOrigen.getAbreviatura());
    profDestino.setClaveDeExportacion(profOrigen.getClaveDeExportacion());
    profDestino.setDaPracticas(profOrigen.isDaPracticas());
    profDestino.setDepartamento(profOrigen.getDepartamento());
    profDestino.setEsNuevo(profOrigen.isEsNuevo());
    profDestino.setMensaje(profOrigen.getMensaje());
    profDestino.setNombre(profOrigen.getNombre());
    profDestino.setNombreCompleto(profOrigen.getNombreCompleto());
    profDestino.setOpciones(profOrigen.getOpciones());
  }
  
  /**
   * Método para clonar un profesor de forma completa
   * pues al igualarlos se hace una referencia de memoria a
   * otra ya existente y todos los cambios repercuten ya
   * directamente en todos a la vez (a veces no se desea, como
   * en el caso del editar profesor donde se cancelar los
   * posibles cambios).
   * @param profOrigen el profesor a clonar.
   * @return el profesor recién clonado, nuevo de memoria.
   */
  private ProfesorType cloneProfesor(ProfesorType profOrigen) {
    if (profOrigen == null) {
      return null;
    }
    ProfesorType prof = new ProfesorType();
    prof.setNombre(profOrigen.getNombre());
    prof.setNombreCompleto(profOrigen.getNombreCompleto());
    prof.setAbreviatura(profOrigen.getAbreviatura());
    prof.setClaveDeExportacion(profOrigen.getClaveDeExportacion());
    prof.setDaPracticas(profOrigen.isDaPracticas());
    prof.setDepartamento(profOrigen.getDepartamento());
    prof.setEsNuevo(profOrigen.isEsNuevo());
    prof.setMensaje(profOrigen.getMensaje());
    prof.setNombre(profOrigen.getNombre());
    prof.setNombreCompleto(profOrigen.getNombreCompleto());
    // The options are copied in depth so that edits made in the dialog do not reach the original
    // teacher before they are accepted.
    prof.setOpciones(cloneOpcionesProf(profOrigen));
    return prof;
  }
  
  private OpcionesDeProfesorType cloneOpcionesProf(ProfesorType profOrigen) {
    if (profOrigen.getOpciones() == null) {
      return null;
    }
    OpcionesDeProfesorType opOrigen = profOrigen.getOpciones();
    OpcionesDeProfesorType op = new OpcionesDeProfesorType();
    op.setConsiderarMaximasHorasDiarias(opOrigen.getConsiderarMaximasHorasDiarias());
    op.setConsiderarMaximasHorasDiariasSolamenteLectivas(opOrigen.getConsiderarMaximasHorasDiariasSolamenteLectivas());
    op.setConsiderarMinimasHorasDiarias(opOrigen.getConsiderarMinimasHorasDiarias());
    op.setConsiderarMinimasHorasDiariasSolamenteLectivas(opOrigen.getConsiderarMinimasHorasDiariasSolamenteLectivas());
    op.setEliminarHuecos(opOrigen.isEliminarHuecos());
    // Nested objects are copied through their own helpers; plain values are copied as they are.
    op.setIncompatibilidadEntreSesiones(cloneIncopatibilidad(opOrigen.getIncompatibilidadEntreSesiones()));
    op.setMaximasHorasSeguidas(opOrigen.getMaximasHorasSeguidas());
    op.setMaximoSesionesDiarias(opOrigen.getMaximoSesionesDiarias());
    op.setMinimizarDiasOcupados(opOrigen.isMinimizarDiasOcupados());
    op.setMinimoSesionesDiarias(opOrigen.getMinimoSesionesDiarias());
    op.setOtrosPeriodosLibresJornadaPartida(cloneOtrosPeriodosLibresJornadaPartida(opOrigen.getOtrosPeriodosLibresJornadaPartida()));
    op.setPenalizarAlrededorGuardiaRecreo(opOrigen.isPenalizarAlrededorGuardiaRecreo());
    op.setPeriodoLibreJornadaPartida(clonePeriodoLibre(opOrigen.getPeriodoLibreJornadaPartida()));
    op.setPeriodosLibres(clonePeriodosLibres(opOrigen.getPeriodosLibres()));
    op.setValorMaximasHorasCalculado(opOrigen.getValorMaximasHorasCalculado());
    op.setValorMaximasHorasCalculadoSolamenteLectivas(opOrigen.getValorMaximasHorasCalculadoSolamenteLectivas());
    op.setValorMinimasHorasCalculado(opOrigen.getValorMinimasHorasCalculado());
    op.setValorMinimasHorasCalculadoSolamenteLectivas(opOrigen.getValorMinimasHorasCalculadoSolamenteLectivas());
    return op;
  }
  
  private PeriodosLibresJornadaPartidaType clonePeriodoLibre(PeriodosLibresJornadaPartidaType pe) {
    if (pe==null)
      return null;
    PeriodosLibresJornadaPartidaType nuevoPe = new PeriodosLibresJornadaPartidaType();
    nuevoPe.setCantidad(pe.getCantidad());
    nuevoPe.setTipoDePeriodoLibre(pe.getTipoDePeriodoLibre());
    return nuevoPe;
  }
  
  private OpcionesDeProfesorType.OtrosPeriodosLibresJornadaPartida cloneOtrosPeriodosLibresJornadaPartida(OpcionesDeProfesorType.OtrosPeriodosLibresJornadaPartida otrosPeriodosLibresJornadaPartida) {
    if(otrosPeriodosLibresJornadaPartida == null){
      return null;
    }
    OpcionesDeProfesorType.OtrosPeriodosLibresJornadaPartida otrosPeriodos = new OpcionesDeProfesorType.OtrosPeriodosLibresJornadaPartida();
    // Each nested free period is copied separately; a null entry stays null.
    for (PeriodosLibresJornadaPartidaType periodoLibre : otrosPeriodosLibresJornadaPartida.getPeriodoLibreJornadaPartida()){
      otrosPeriodos.getPeriodoLibreJornadaPartida().add(clonePeriodoLibre(periodoLibre));
    }
    return otrosPeriodos;
  }
  
  private IncopatibilidadEntreSesionesType cloneIncopatibilidad(IncopatibilidadEntreSesionesType in) {
    if (in ==null)
      return null;
    IncopatibilidadEntreSesionesType nuevaIn = new IncopatibilidadEntreSesionesType();
    nuevaIn.setEntrarPrimeraSalirUltima(in.getEntrarPrimeraSalirUltima());
    nuevaIn.setEntrarPrimeraSalirUltimaManana(in.getEntrarPrimeraSalirUltimaManana());
    nuevaIn.setEntrarPrimeraSalirUltimaTarde(in.getEntrarPrimeraSalirUltimaTarde());
    nuevaIn.setMenosDeDosIntervalosLibres(in.getMenosDeDosIntervalosLibres());
    nuevaIn.setSalirUltimaEntrarPrimera(in.getSalirUltimaEntrarPrimera());
    nuevaIn.setSalirUltimaMananaEntrarPrimeraTarde(in.getSalirUltimaMananaEntrarPrimeraTarde());
    nuevaIn.setSalirUltimaMananaTardeCompleta(in.getSalirUltimaMananaTardeCompleta());
    nuevaIn.setTipoDeIncompatibilidad(in.getTipoDeIncompatibilidad());
    return nuevaIn;
  }

  private PeriodosLibresType clonePeriodosLibres(PeriodosLibresType origen) {
    if (origen==null)
      return null;
    PeriodosLibresType nueva = new PeriodosLibresType();
    nueva.setCantidadDeDias(origen.getCantidadDeDias());
    // A missing period type stays null in the copy.
    if (origen.getTipoDePeriodo() == null)
      nueva.setTipoDePeriodo(null);
    else {
      PeriodosLibresType.TipoDePeriodo nuevoTipoPeriodo = new PeriodosLibresType.TipoDePeriodo();
      PeriodosLibresType.TipoDePeriodo origenTipoPeriodo = origen.getTipoDePeriodo();
      nuevoTipoPeriodo.setDiasCompletos(origenTipoPeriodo.getDiasCompletos());
      nuevoTipoPeriodo.setIntervalosSeguidos(origenTipoPeriodo.getIntervalosSeguidos());
      nuevoTipoPeriodo.setLosPrimerosIntervalos(origenTipoPeriodo.getLosPrimerosIntervalos());
      nuevoTipoPeriodo.setLosUltimosIntervalos(origenTipoPeriodo.getLosUltimosIntervalos());
      nueva.setTipoDePeriodo(nuevoTipoPeriodo);
    }
    
    return nueva;
  }
  
  @Override
  public void nuevoProfesor() {
    /*
    Pedir los datos básicos del profesor y el estado (debe ser un
    profesor del departamento)
     */
    if (!Opciones.opcionesGlobales.isPermitirAgregarProfesor() )
      return;
    // Needs a selected department, whose name is handed to the new-teacher dialog.
    ProfesorType prof = null;
    boolean estaba = true;
    boolean claveRepetida = true;
    
    while (estaba || claveRepetida) {
      if (prof == null) {
        prof = DialogoPropiedadesProfesor
            .showNuevoProfesor(estado.getDepartamentoSeleccionado()
                .getNombre(), ventanaPrincipal);
      } else {
        // After a clash, the rejected teacher is shown again for editing so the user keeps what
        // was already typed.
        prof = DialogoPropiedadesProfesor.showEditarProfesor(prof, ventanaPrincipal);
      }
      if (prof == null) {
        estaba = false;
        claveRepetida = false;
        continue;
      }
      List<ProfesorType> lista = estado.getDatos().getProfesores().getProfesor();
      // Buscar el elemento si no se halla se puede añadir el
      // creado.
      ListIterator<ProfesorType> iter = lista.listIterator();
      
      estaba = false;
      claveRepetida = false;
      // The new teacher is not in the list yet, so every entry is compared. The scan stops at the
      // first name match, or at a key match when both keys are set.
      while (iter.hasNext() && !estaba && !claveRepetida) {
        ProfesorType profActual = iter.next();
        estaba = profActual.getNombre().equals(prof.getNombre());
        if (profActual.getClaveDeExportacion() != null && prof.getClaveDeExportacion() != null) {
          claveRepetida = profActual.getClaveDeExportacion().equals(prof.getClaveDeExportacion());
        }
      }
      if (!estaba && !claveRepetida) {
        // añadir el profesor
        lista.add(prof);
        
        // Marked as new so that it can later be edited or deleted in this program.
        prof.setEsNuevo(true);
        
        // Advertencia de que algo
        // ha cambiado (alerta)
        estado.setArchivoModificado(true);
        controlVP.profesorAgregado(prof);
      } else if (estaba) {
        JOptionPane.showMessageDialog(ventanaPrincipal
            , new StringBuilder()
                .append("Ya existe un profesor con el nombre ").append(prof.getNombre()).toString()
            , "Profesor ya existente"
            , JOptionPane.ERROR_MESSAGE);
      } else if (claveRepetida) {
        JOptionPane.showMessageDialog(ventanaPrincipal
            , new StringBuilder()
                .append("Ya existe un profesor con la clave de exportación ")
                .append(prof.getClaveDeExportacion()).toString()
            , "Clave de Exp. ya existente"
            , JOptionPane.ERROR_MESSAGE);
      }
    }
  }
  
  @Override
  public void eliminarProfesor() {
    if (!Opciones.opcionesGlobales.isPermitirAgregarProfesor() )
      return;
    // Needs a selected teacher. Nothing happens at all when the global options do not allow adding
    // teachers.
    ProfesorType prof = estado.getProfesorSeleccionado();
    
    // Messages use the full name, falling back to the short name when the full name is null or
    // empty.
    String nombreProf = prof.getNombreCompleto();
    nombreProf = nombreProf != null && !nombreProf.equals("")
        ? nombreProf
        : prof.getNombre();
    // Only teachers created in this program, and with no sessions, can be deleted.
    if (prof.isEsNuevo() != null && prof.isEsNuevo()) {
      // Buscar todas las sesiones y controlar que no tenga ninguna sesión que le pertenezca
      
      Iterator<SesionLectivaType> iter = estado.getDatos().getSesionesLectivas().getSesion().iterator();
      boolean conSesiones = false;
      while (iter.hasNext() && !conSesiones) {
        SesionLectivaType sesion = iter.next();
        // A session belongs to the teacher when its teacher value equals the teacher's short name.
        conSesiones = sesion.getProfesor() != null
            && prof.getNombre().equals(sesion.getProfesor().getValue()); // Se sale si alguna de ellas es del profesor a eliminar
      }
      if (conSesiones) {
        JOptionPane.showMessageDialog(ventanaPrincipal
            , new StringBuilder()
                .append("No se puede eliminar un profesor (")
                .append(nombreProf)
                .append(") que tiene sesiones asignadas a él.").toString()
            , "No se puede eliminar el profesor", JOptionPane.INFORMATION_MESSAGE);
        return;
      }
      int resultado = JOptionPane.showConfirmDialog(
          ventanaPrincipal
          , new StringBuilder().append("¿Quiere eliminar realmente el profesor ").append(nombreProf).append("?").toString()
          , "¿Eliminar el profesor?", JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
      if (resultado == JOptionPane.OK_OPTION) {
        // Se elimina el profesor de la lista que corresponde realmente.
        estado.getDatos().getProfesores().getProfesor().remove(prof);
        // Advertencia de que algo
        // ha cambiado (alerta)
        estado.setArchivoModificado(true);
        controlVP.profesorQuitado(prof);
      }
    } else {
      JOptionPane.showMessageDialog(ventanaPrincipal
          , new StringBuilder()
              .append("No se puede eliminar un profesor (")
              .append(nombreProf)
              .append(") que no se ha creado en la sesión actual del captadesideratas.").toString()
          , "No se puede eliminar el profesor", JOptionPane.INFORMATION_MESSAGE);
    }
  }
  
  /**
   * Acción para agregar un nuevo departamento a la lista de departamentos del documento.
   * <p>
   * Sólo se muestran los datos básicos del departamento. El resto es para editar.
   * </p>
   */
  @Override
  public void nuevoDepartamento() {
    
    /*
    Pedir los datos básicos del departamento
     */
    DepartamentoType dep = null;
    boolean estaba = true;
    while (estaba) {
      if (dep == null) {
        dep = DialogoPropiedadesDepartamento.showNewDepartamento(ventanaPrincipal);
      } else {
        // After a name clash, the rejected department is shown again for editing.
        dep = DialogoPropiedadesDepartamento.showEditarDepartamento(ventanaPrincipal, dep);
      }
      
      if (dep != null) {
        List<DepartamentoType> lista = estado.getDatos().getDepartamentos().getDepartamento();
        // Buscar el elemento si no se halla se puede añadir el
        // creado.
        ListIterator<DepartamentoType> iter = lista.listIterator();
        
        estaba = false;
        
        while (iter.hasNext() && !estaba) {
          DepartamentoType depActual = iter.next();
          // Department names are compared exactly, so case differences count as different names.
          estaba = depActual.getNombre().equals(dep.getNombre());
        }
        if (!estaba) {
          // añadir el departamento
          lista.add(dep);
          
          dep.setEsNuevo(true);
          
          // Advertencia de que algo
          // ha cambiado (alerta)
          estado.setArchivoModificado(true);
          controlVP.departamentoAgregado(dep);
        } else if (estaba) {
          JOptionPane.showMessageDialog(ventanaPrincipal
              , new StringBuilder()
                  .append("Ya existe un departamento con el nombre ").append(dep.getNombre()).toString()
              , "Departamento ya existente"
              , JOptionPane.ERROR_MESSAGE);
        }
      } else {
        estaba = false;
      }
    }
  }
  
  @Override
  public void editarDepartamento() {
    DepartamentoType dep = estado.getDepartamentoSeleccionado();
    if (dep != null) {
      // Only departments created in this program can be edited. A null flag counts as not new.
      if (dep.isEsNuevo() != null && dep.isEsNuevo()) {
        dep = DialogoPropiedadesDepartamento.showEditarDepartamento(ventanaPrincipal, dep);
        if (dep != null) {
          // Hay que advertir que algo ha cambiado.
          estado.setArchivoModificado(true);
          // The selection is refreshed first so the view shows the edited values before the edit
          // itself is announced.
          controlVP.departamentoSeleccionado(estado.getDepartamentoSeleccionado());
          controlVP.departamentoEditado(dep);
        }
      } else {
        JOptionPane.showMessageDialog(ventanaPrincipal
            , "No se pueden editar los departamentos\nque no se han creado en el captadesideratas."
            , "No se pudo editar"
            , JOptionPane.WARNING_MESSAGE);
      }
    }
  }
  
  @Override
  public void eliminarDepartamento() {
    if (!Opciones.opcionesGlobales.isPermitirAgregarDepartamento() )
      return;
    
    // Needs a selected department. Nothing happens when the global options do not allow adding
    // departments.
    DepartamentoType dep = estado.getDepartamentoSeleccionado();
    
    String nombreDep = dep.getNombreCompleto();
    nombreDep = nombreDep != null && !nombreDep.equals("")
        ? nombreDep
        : dep.getNombre();
    if (dep.isEsNuevo() != null && dep.isEsNuevo()) {
      // comprobar si no tiene profesores
      List<ProfesorType> profesores = estado.getDatos().getProfesores().getProfesor();
      ListIterator<ProfesorType> iter = profesores.listIterator();
      
      boolean sinProfesores = true;
      while (iter.hasNext() && sinProfesores) {
        ProfesorType prof = iter.next();
        // A teacher belongs to the department when its department name equals the department's
        // name. The scan stops at the first such teacher.
        sinProfesores = !dep.getNombre().equals(prof.getDepartamento());
      }
      if (!sinProfesores) {
        JOptionPane.showMessageDialog(ventanaPrincipal
            , new StringBuilder()
                .append("El departamento (")
                .append(nombreDep)
                .append(") tiene profesores y por lo tanto no se puede borrar.").toString()
            , "El departamento no está vacio", JOptionPane.WARNING_MESSAGE);
        return;
      }
      int resultado = JOptionPane.showConfirmDialog(
          ventanaPrincipal
          , new StringBuilder().append("¿Quiere eliminar realmente el departamento ").append(nombreDep).append("?").toString()
          , "¿Eliminar el departamento?", JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
      if (resultado == JOptionPane.OK_OPTION) {
        // Se elimina el departamento de la lista que corresponde realmente.
        estado.getDatos().getDepartamentos().getDepartamento().remove(dep);
        // Advertencia de que algo
        // ha cambiado (alerta)
        estado.setArchivoModificado(true);
        controlVP.departamentoQuitado(dep);
      }
    } else {
      JOptionPane.showMessageDialog(ventanaPrincipal
          , new StringBuilder()
              .append("No se puede eliminar un departamento (").append(nombreDep).append(")\n")
              .append("que no se ha creado en la sesión actual del captadesideratas.").toString()
          , "No se puede eliminar el departamento", JOptionPane.INFORMATION_MESSAGE);
    }
  }
  
  @Override
  public void departamentoAgregado(DepartamentoType dep) {
    // nada, esto es la forma en la que se hacen las cosas para el
    // control de la vista principal
  }
  
  @Override
  public void departamentoQuitado(DepartamentoType dep) {
    // nada, esto es la forma en la que se hacen las cosas para el
    // control de la vista principal
  }
  
  /**
   * Agregar una sesión totalmente nueva. Esta sesión existira
   * en el departamento actual del profesor.<br>
   * Esta sesión será editada por completo al comienzo y puede
   * no estar completo pero en definitiva, será creada de memoria
   * para el departamento y el profesor seleccionado.
   */
  @Override
  public void nuevaSesion() {
    // Needs a selected department, whose name the new session receives.
    SesionLectivaType ses = DialogoPropiedadesDeSesion
        .showNuevaSesión(ventanaPrincipal, estado.getDepartamentoSeleccionado()
            .getNombre(), estado.getDatos()
            , estado.getTramosFracionarios());
    if (ses != null) {
      estado.getDatos().getSesionesLectivas().getSesion().add(ses);
      /*
      Indicar que esta sesión es nueva y por lo tanto se puede
      eliminar.
       */
      ses.setEsNuevo(true);
      estado.setArchivoModificado(true);
      sesionNueva(ses);
    }
  }
  
  @Override
  public void editarSesion(SesionLectivaType sesion) {
    // Only sessions created in this program can be edited. A null flag counts as not new.
    if (sesion.isEsNuevo() == null || !sesion.isEsNuevo()) {
      JOptionPane.showMessageDialog(ventanaPrincipal
          , "No se pueden editar las sesiones\nque no se hayan creado en el captadesideratas."
          , "No se puede editar", JOptionPane.WARNING_MESSAGE);
      return;
    }
    SesionLectivaType ses = DialogoPropiedadesDeSesion
        .showEditarSesión(ventanaPrincipal, sesion
            , estado.getDatos()
            , estado.getTramosFracionarios());
    if (ses != null) {
      estado.setArchivoModificado(true);
      sesionEditada(ses);
    }
  }
  
  @Override
  public void eliminarSesion(SesionLectivaType ses) {
    if (ses == null) {
      return;
    } else if (ses.isEsNuevo() != null && ses.isEsNuevo()) {
      // Any assigned teacher blocks deletion, even for a session created in this program.
      if (ses.getProfesor() != null) {
        JOptionPane.showMessageDialog(ventanaPrincipal
            , new StringBuilder()
                .append("La sesión (")
                .append(ses.getGrupoMateria())
                .append(") tiene profesores y por lo tanto no se puede borrar.").toString()
            , "La sesión no está vacio", JOptionPane.WARNING_MESSAGE);
        return;
      }
      int resultado = JOptionPane.showConfirmDialog(
          ventanaPrincipal
          , new StringBuilder().append("¿Quiere eliminar realmente la sesión ").append(ses.getGrupoMateria()).append("?").toString()
          , "¿Eliminar la sesión?", JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
      if (resultado == JOptionPane.OK_OPTION) {
        // Se elimina la sesión de la lista que corresponde realmente.
        estado.getDatos().getSesionesLectivas().getSesion().remove(ses);
        // Advertencia de que algo
        // ha cambiado (alerta)
        estado.setArchivoModificado(true);
        sesionEliminada(ses);
      }
    } else {
      JOptionPane.showMessageDialog(ventanaPrincipal
          , new StringBuilder()
              .append("No se puede eliminar uns sesión (")
              .append(ses.getGrupoMateria())
              .append(")\nque no se ha creado en la ejecución (sesión) actual del captadesideratas.").toString()
          , "No se puede eliminar la sesión", JOptionPane.INFORMATION_MESSAGE);
    }
  }
  
  @Override
  public void sesionEditada(SesionLectivaType ses) {
    controlVP.sesionEditada(ses);
  }
  
  @Override
  public void sesionEliminada(SesionLectivaType ses) {
    controlVP.sesionEliminada(ses);
  }
  
  @Override
  public void sesionNueva(SesionLectivaType ses) {
    controlVP.sesionNueva(ses);
  }
  
  @Override
  public void sugerirDuracionSesión(SesionLectivaType ses) {
    if (ses == null) {
      return;
    }
    
    Float sugAnterior = ses.getDuracionSemanal();
    String nota = ses.getNotas();
    int indOrigen = -1;
    int indFin = -1;
    if (nota != null) {
      indOrigen = nota.indexOf(CAMBIAR_DURACIÓN_INICIO);
      if (indOrigen >= 0) {
        indFin = nota.indexOf(CAMBIAR_DURACIÓN_FIN, indOrigen);
        if (indFin >= 0) {
          try {
            // The text between the start marker and the first " horas*-" after it is read as the
            // previous suggestion. For a note ending in "-*Cambiar la duración semanal a 3.0
            // horas*-" this gives 3.0. Text that does not parse as a number keeps the session's
            // own weekly duration as the dialog's starting value.
            sugAnterior = Float.parseFloat(nota.substring(indOrigen + CAMBIAR_DURACIÓN_INICIO.length(), indFin));
          } catch (NumberFormatException e) {
            // Se mantiene la duración de la sesión
          }
        }
      }
    }
    
    Number r = NumericImputDialog
        .showDialog(ventanaPrincipal, "Sugerir duración"
            , "<html><p>Especifique la nueva duración de la sesión.</p><p>Esta duración no será aplicada a la sesión<br>pero se agregará un comentario en la misma indicandolo.</p></html>"
            , null, sugAnterior.floatValue(), 1.0, 25.0, 1.0, true);
    if (r != null) {
      if (indOrigen >= 0) {
        if (indFin >= 0) {
          // Replaces only the value between the markers. The note is kept up to the end of the
          // start marker, the new value is inserted, and everything from the end marker onward is
          // kept. With 4.0 chosen, "Ver aula -*Cambiar la duración semanal a 3.0 horas*-" becomes
          // "Ver aula -*Cambiar la duración semanal a 4.0 horas*-", and any other text in the note
          // survives.
          StringBuffer sb = new StringBuffer(nota.substring(0, indOrigen + CAMBIAR_DURACIÓN_INICIO.length()))
              .append(r).append(nota.substring(indFin));
          nota = sb.toString();
        } else {
          // A start marker with no end marker after it cannot be rewritten in place, so a complete
          // new marker is appended after the existing note text.
          nota = new StringBuilder(nota).append(CAMBIAR_DURACIÓN_INICIO).append(r).append(CAMBIAR_DURACIÓN_FIN).toString();
        }
      } else {
        // A session with no notes ends up with a note that holds only the marker.
        if (nota == null) {
          nota = "";
        }
        nota = new StringBuilder(nota).append(CAMBIAR_DURACIÓN_INICIO).append(r).append(CAMBIAR_DURACIÓN_FIN).toString();
      }
      ses.setNotas(nota);
      estado.setArchivoModificado(true);
      sesionEditada(ses);
    }
  }
  
  @Override
  public void sugerirAualaSesion(SesionLectivaType ses) {
    if (ses == null) {
      return;
    }
    String sugAnterior = ses.getListaDeAulas()==null || ses.getListaDeAulas().getAula().size()==0
        ? null
        : ses.getListaDeAulas().getAula().get(0);
    String nota = ses.getNotas();
    int indOrigen = -1;
    int indFin = -1;
    if (nota != null) {
      indOrigen = nota.indexOf(SUGERIR_AULA_INICIO);
      if (indOrigen >= 0) {
        indFin = nota.indexOf(SUGERIR_AULA_FIN, indOrigen);
        if (indFin >= 0) {
          // A room already suggested in the note takes precedence over the first room in the
          // session's own room list.
          sugAnterior = nota.substring(indOrigen + SUGERIR_AULA_INICIO.length(), indFin);
        }
      }
    }
    
    // Suggesting a room needs at least one room defined in the document. With none, only a warning
    // is shown and the note is left as it was.
    if (estado.getDatos().getAulas() != null && !estado.getDatos().getAulas().getAula().isEmpty()) {
      // This placeholder room stands for any room. It exists only for this dialog and is never
      // added to the document's room list.
      AulaType aulaCualquiera = new AulaType();
      aulaCualquiera.setNombre(CUALQUIER_AULA);
      aulaCualquiera.setAbreviatura(CUALQUIER_AULA);
      aulaCualquiera.setDescripcion(CUALQUIER_AULA);
      List<AulaType> aulasDisponibles = estado.getDatos().getAulas().getAula();
      
      AulaType aulaAnterior = null;
      // Names are compared ignoring case. A suggested name that matches no defined room leaves
      // aulaAnterior null, so the dialog opens with nothing preselected. No previous value, or the
      // placeholder's own name, preselects the placeholder.
      if (sugAnterior != null && !sugAnterior.equalsIgnoreCase(aulaCualquiera.getNombre())) {
        // Buscar la adecuada
        // traer primero las aulas de GHC.
        Iterator<AulaType> aulaIter = aulasDisponibles.iterator();
        while (aulaIter.hasNext() && aulaAnterior == null){
          AulaType aula = aulaIter.next();
          if (sugAnterior.equalsIgnoreCase(aula.getNombre())){
            aulaAnterior = aula;
          }
        }
      } else {
        aulaAnterior = aulaCualquiera;
      }
      // The document's room list is copied before sorting, so the list itself is neither reordered
      // nor given the placeholder. The placeholder is inserted after sorting, so it is always the
      // first option whatever ComparadorAulas would do with its name.
      Vector<AulaType> aulasDisponiblesYCualquiera = new Vector<>(aulasDisponibles);
      Collections.sort(aulasDisponiblesYCualquiera, new ComparadorAulas());
      aulasDisponiblesYCualquiera.add(0, aulaCualquiera);
      AulaType aulaSeleccionada = DialogoSugerirAula.showSugerirAula(ventanaPrincipal, aulasDisponiblesYCualquiera, aulaAnterior);
      if (aulaSeleccionada != null) {
        // Selections are compared by identity, so picking the preselected entry writes nothing.
        // This also covers choosing the placeholder again when it was already the suggestion.
        if (aulaSeleccionada == aulaAnterior) {
          return;
        }
        
        String aula = aulaSeleccionada.getNombre();
        if (indOrigen >= 0) {
          if (indFin >= 0) {
            // Same in-place rewrite as for the duration: only the room name between
            // SUGERIR_AULA_INICIO and " *-" changes, and the rest of the note is kept.
            StringBuffer sb = new StringBuffer(nota.substring(0, indOrigen + SUGERIR_AULA_INICIO.length()))
                .append(aula).append(nota.substring(indFin));
            nota = sb.toString();
          } else {
            nota = new StringBuilder(nota).append(SUGERIR_AULA_INICIO).append(aula).append(SUGERIR_AULA_FIN).toString();
          }
        } else {
          if (nota == null) {
            nota = "";
          }
          nota = new StringBuilder(nota).append(SUGERIR_AULA_INICIO).append(aula).append(SUGERIR_AULA_FIN).toString();
        }
        ses.setNotas(nota);
        estado.setArchivoModificado(true);
        sesionEditada(ses);
      }
    } else {
      JOptionPane.showMessageDialog(
        ventanaPrincipal
        , "No hay ningun aula definida, con lo que no puede sugerir el aula."
        , "Sin aulas"
        , JOptionPane.WARNING_MESSAGE
        , null);
    }
  }
  
  @Override
  public void sugerirDistribuciónSesión(SesionLectivaType ses) {
    if (ses == null) {
      return;
    }
    DistribucionSemanalType sugAnterior = ses.getDistribucionSemanal();
    String nota = ses.getNotas();
    int indOrigen = -1;
    int indFin = -1;
    if (nota != null) {
      indOrigen = nota.indexOf(SUGERIR_DISTRIBUCION_INICIO);
      if (indOrigen >= 0) {
        indFin = nota.indexOf(SUGERIR_DISTRIBUCION_FIN, indOrigen);
        if (indFin >= 0) {
          try {
            // The marker text is parsed back into a distribution. For "-*Cambiar la distribución
            // semanal a fija: 211.*-" the inner text is "fija: 211.", which gives a fixed
            // distribution with entries "2", "1" and "1". "personalizada" and "variable" texts
            // give null, and that null replaces the session's own distribution as the dialog's
            // starting value.
            sugAnterior = parseDistribucion(nota.substring(indOrigen + SUGERIR_DISTRIBUCION_INICIO.length(), indFin));
          } catch (NumberFormatException e) {
            // Se mantiene la distribución de la sesión
          }
        }
      }
    }
    
    DistribucionSemanalType r = DialogoDistribucion.showDistribución(ventanaPrincipal
        , "Nueva distribución"
        , "Establezca la distribución que quiere sugerir."
        , sugAnterior, estado.getTramosFracionarios() ? BigDecimal.valueOf(5, 1) : BigDecimal.ONE, BigDecimal.valueOf(25)
        , estado.getTramosFracionarios());
    if (r != null) {
      if (indOrigen >= 0) {
        if (indFin >= 0) {
          // Only the text between SUGERIR_DISTRIBUCION_INICIO and the first "*-" after it is
          // replaced; the rest of the note is kept.
          StringBuffer sb = new StringBuffer(nota.substring(0, indOrigen + SUGERIR_DISTRIBUCION_INICIO.length()))
              .append(unparseDistribucion(r)).append(nota.substring(indFin));
          nota = sb.toString();
        } else {
          nota = new StringBuilder(nota).append(SUGERIR_DISTRIBUCION_INICIO).append(unparseDistribucion(r)).append(SUGERIR_DISTRIBUCION_FIN).toString();
        }
      } else {
        if (nota == null) {
          nota = "";
        }
        nota = new StringBuilder(nota).append(SUGERIR_DISTRIBUCION_INICIO).append(unparseDistribucion(r)).append(SUGERIR_DISTRIBUCION_FIN).toString();
      }
      ses.setNotas(nota);
      // Marks the document as modified so the changed note is included when the file is saved.
      estado.setArchivoModificado(true);
      sesionEditada(ses);
    }
  }
  
  /**
   * Método para convertir un objeto de distribución semanal en el texto que se guarda en las notas.
   * @param r la distribución a convertir.
   * @return el texto de la distribución.
   */
  private String unparseDistribucion(DistribucionSemanalType r) {
    if (r == null) {
      return "";
    }
    StringBuilder sb = new StringBuilder();
    // A fixed distribution is written as DIST_FIJA, then its entries joined with no separator,
    // then DIST_FIJA_FIN. Entries "2", "1", "1" give "fija: 211.". parseDistribucion reads each
    // character back as one entry, so the round trip keeps only single-character entries.
    if (r.getDistribucionFija() != null) {
      sb.append(DIST_FIJA);
      List<String> dist = r.getDistribucionFija().getNumSesiones();
      for (String d : dist) {
        sb.append(d);
      }
      sb.append(DIST_FIJA_FIN);
    } else if (r.getDistribucionPersonalizada() != null) {
      ;// TODO en un futuro cercano;
    } else if (r.getDistribucionVariable() != null) {
      ; // En un futuro por favor.
    } else {
      sb.append("");
    }
    return sb.toString();
  }
  
  /**
   * Convertir un texto en un objeto distribución semanal
   * @param substring Un texto enrtre "fija"
   * @return un objeto de distribución semanal.
   */
  private DistribucionSemanalType parseDistribucion(String substring) {
    if (substring == null || substring.length()==0)
      return null;
    DistribucionSemanalType resultado = null;
    // Only the fixed form is read. Its text must contain DIST_FIJA_FIN, because everything between
    // the prefix and the first "." is taken as the entries.
    if (substring.startsWith(DIST_FIJA)) {
      // remover el resto, hasta tener el '.' (DIST_FIJA_FIN)
      String valor = substring.substring(DIST_FIJA.length(), substring.indexOf(DIST_FIJA_FIN));
      // cada carácter es un número de sesiones
      resultado = new DistribucionSemanalType();
      DistribucionType dFija = new DistribucionType() ;
      for (int i=0; i< valor.length(); ++i) {
        // Each character becomes one entry: "fija: 2111." gives "2", "1", "1", "1".
        dFija.getNumSesiones().add(valor.substring(i, i+1));
      }
      resultado.setDistribucionFija(dFija);
      return resultado;
    }else if (substring.startsWith(DIST_PER)){
      // TODO implementar este tema de los archivos antiguos y corregir tema de distribuciones
    }else if (substring.startsWith(DIST_VAR)){
      // TODO implementar cuando se necesite (la variable)
    }
    // Reached for personalized, variable or unrecognised text, and the caller then starts from no
    // distribution.
    return null;
  }
  
  /**
   * Método para descargar la desiderata.
   */
  private void descargar() {
    /*
    Si no hay departamento seleccionado, no se sabe q departamento queremos descargar
    aunque si tuviera el profesor eso se podria deducir pero de momento lo dejamos asi
    para no complicarlo.
     */
    if (estado.getDepartamentoSeleccionado() == null){
      JOptionPane.showMessageDialog(
          ventanaPrincipal
          , "No hay ningún departamento seleccionado sobre el que descargar sus desideratas.\nSeleccione un departamento."
          , "Departamento no seleccionado", JOptionPane.WARNING_MESSAGE, null);
      return;
    }
    /*
    Si hay cambios por guardar se guardan antes de descargar el fichero:
     */
    if (estado.getArchivoModificado()){
      int respuesta = JOptionPane.showConfirmDialog(
          ventanaPrincipal
          , "Ha modificado el archivo actual.\n¿Desea guardar previamente el fichero antes de descargar los datos?"
          , "¿Desea guardar previamente el fichero?", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
      // Answering yes runs the normal save dialog, and the download goes on whether or not that
      // save completes.
      if (respuesta == JOptionPane.YES_OPTION){
        System.out.println("Se ha indicado que se desea guardar previamente el fichero.");
        guardar();
      }else if (respuesta == JOptionPane.NO_OPTION || respuesta == JOptionPane.CLOSED_OPTION) {
        System.out.println("No se quieren guardar los datos, por lo tanto estos se descartarán.");
        //No es necesario guardar.
      }
    }
    
    
    //generar el intercambio con ghc-cloud para realizar la descarga de datos
    try {
      // An unknown host while building the exchange is treated as no internet access: it is
      // logged, the user is told, and the download stops.
      intercambiador = dameIntercambiadorGHC(estado, ventanaPrincipal);
    } catch (UnknownHostException e){
      //Es posible que el usuario no tenga acceso a internet.
      logger.log(Level.WARNING
          , "No se ha podido establecer conexión con el sevidor.\nProbablemente, no disponga de acceso a internet o el firewall lo bloquee."
          , e);
      JOptionPane.showMessageDialog(ventanaPrincipal
          , "<html><h2>Conexión no realizada.</h2>"
              + "<p>No se ha podido establecer conexión con el servidor.<br>"
              + "Seguramente, no tenga conexión a internet, o el antivirus o firewall lo esté bloqueando.</p></html>"
          , "Error de autenticación", JOptionPane.ERROR_MESSAGE);
      return;
    }
    
    // A null exchange means authentication failed or was cancelled, and the user has already been
    // told.
    if (intercambiador == null){
      //no se puede realizar el intercambio con ghc-cloud así que no seguir
      //el mensaje de error (con el aviso) lo muestra el autenticador.
      return;
    }
    
    //selección de un fichero que se desea descargar... y descargarlo
    try {
      // Descarga la lista de archivos activos y los del departamento:
      List<Archivo> archivosActivos = intercambiador.getArchivosActivos();
      List<Archivo> archivosDepartamento;
      if (estado != null && estado.getDepartamentoSeleccionado() != null){
        archivosDepartamento = intercambiador.getArchivoDepartamento(estado.getDepartamentoSeleccionado().getNombre());
      } else
        archivosDepartamento = Collections.emptyList();
      
      /*
      Mostrar al usuario los ficheros para que este
      seleccione cuál será el seleccionado.
       */
      File ficheroDescargado = ConfiguradorWeb.contoladorInicial
          .muestraDescargaCloud(ventanaPrincipal, archivosActivos, archivosDepartamento);
      if (ficheroDescargado==null){
        return;
      }else{
        
        //crear el nuevo cargador que carge el fichero descargado
        Cargador c = Cargador.getCargador();
        c.addEscuchadorCarga(new ControlCarga());
        DatosGHCType dGHC = cargaArchivoPorTipo(c, ficheroDescargado);
        // A file that could not be read has already been reported by the load listener.
        if (dGHC == null) {
          return;
        }
        // The same period rule as when opening a file: a file that defines periods is not shown.
        if (dGHC.getPeriodos() == null || dGHC.getPeriodos().getPeriodo().isEmpty()) {
          limpiaEInicia();//no se desechan los cambios si se guardó
          mostrarDatos(ficheroDescargado, dGHC);
          JOptionPane.showMessageDialog(
              ventanaPrincipal
              , String.format("Se ha descargado el fichero %s\nY se han cargado sus datos.",
                  ficheroDescargado.getName())
              , "Fichero descargado"
              , JOptionPane.INFORMATION_MESSAGE);
        } else {
          JOptionPane.showMessageDialog(null
              , "No se pueden abrir archivos que tengan definidos varios periodos"
              , "Imposible abrir archivo con periodos"
              , JOptionPane.ERROR_MESSAGE);
        }
      }//end else
    }
    
    catch (UnauthorizedException e){
      /*
      Si no se está autorizado se muestra de nuevo el cuadro de diálogo para que el usuario
      introduzca sus credenciales y se reintenta la descarga.
       */
      boolean reautenticado = intercambiador.pedirAutenticacion();
      // After a successful re-authentication the whole download starts over, including the save
      // question. Each further rejection asks for credentials again.
      if (reautenticado){
        descargar();
      }else{
        JOptionPane.showMessageDialog(ventanaPrincipal, "Imposible de descargar.");
      }
    }
    
    
  }
  
  /**
   * Método privado para llamar al controlador de la ventana principal estableciendo a este
   * el archivo, el estado y la información interna del fichero, todo
   * sincronizado y actualizado para el control de la ventana principal.
   * @param archivo el archivo del que proceden los datos.
   * @param dGHC la información del archivo.
   */
  private void mostrarDatos(File archivo, DatosGHCType dGHC){
    // Null data is ignored, and the current document stays as it is.
    if (dGHC != null) {
      Estado estado = getEstado();
      estado.setArchivoActual(archivo);
      // A freshly loaded file counts as unmodified.
      estado.setArchivoModificado(false);
      estado.setDatos(dGHC);
      // The global options are set up from the new data before the main window is rebuilt with it.
      Opciones.inicializa(dGHC);
      controlVP.limpiaEInicializa(dGHC, estado, this, this, this);
      // The frame is read again after limpiaEInicializa so that the state and the help window use
      // the frame current at that point.
      estado.setVP(controlVP.getVentanaPrincipal());
      ayuda.setOwner(this.estado.getVP());
      /*
      Nos aseguramos que con el control nuevo se puede controlar alguna cosilla repetida
       */
      setControlVentanaPrincipal(controlVP);
      controlVP.pack();
    }
  }
  
  /**
   * Método para subir el fichero de GHC-Cloud.
   */
  private void publicar() {
    /*
    Si no hay departamento seleccionado, no se sabe q departamento queremos publicar
    aunque si tuviera el profesor eso se podria deducir pero de momento lo dejamos asi
    para no complicarlo.
     */
    if (estado.getDepartamentoSeleccionado() == null){
      JOptionPane.showMessageDialog(
          ventanaPrincipal
          , "No hay ningún departamento seleccionado sobre el que publicar sus desideratas.\nSeleccione un departamento."
          , "Departamento no seleccionado", JOptionPane.WARNING_MESSAGE, null);
      return;
    }
    /*
    Si hay cambios por guardar se guardan antes de publicar el fichero:
     */
    if (estado.getArchivoModificado()){
      int respuesta = JOptionPane.showConfirmDialog(
          ventanaPrincipal
          , "Ha modificado el archivo actual.\n¿Desea guardar previamente el fichero antes de subir el fichero?"
          , "¿Desea guardar previamente el fichero?", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
      if (respuesta == JOptionPane.YES_OPTION){
        /*
        Se guarda y se sube el fichero con los datos que estaban modificados.
         */
        System.out.println("Se ha indicado que se desea guardar previamente el fichero. Subir los del fichero del departamento.");
        // Publishing goes on whether or not the save completes.
        guardar();
      }else if (respuesta == JOptionPane.NO_OPTION) {
        //Se sube el fichero con los datos que están en memoria
        System.out.println("No se quieren guardar los datos, por lo tanto se suben los dtos de memoria (datosGHCType)");
      }
    }
    System.out.println("Se quieren publicar las desideratas de " + estado.getDepartamentoSeleccionado().getNombre());
    
    try{
      intercambiador = dameIntercambiadorGHC(estado, ventanaPrincipal);
    } catch (UnknownHostException e1) {
      //Es posible que el usuario no tenga acceso a internet.
      logger.log(Level.WARNING, "No se ha podido establecer conexión con el sevidor.\nProbablemente, no disponga de acceso a internet o el firewall lo bloquee.", e1);
      JOptionPane.showMessageDialog(ventanaPrincipal
          , "<html><h2>Conexión no realizada.</h2>"
              + "<p>No se ha podido establecer conexión con el servidor.<br>"
              + "Seguramente, no tenga conexión a internet, o el antivirus o firewall lo esté bloqueando.</p></html>"
          , "Error de autenticación", JOptionPane.ERROR_MESSAGE);
      return;
    }
    
    
    if (intercambiador == null){
      //no se puede realizar el intercambio con ghc-cloud así que no seguir
      //el mensaje de error (con el aviso) lo muestra el autenticador.
      return;
    }
    // Stays false when the server holds no file for this department. An existing file is replaced
    // only after an explicit yes.
    boolean sobrescribirArchivo = false;
    try {
      // 1º Comprobar si hay ya un fichero en el servidor
      if (intercambiador.existeFicheroDepartamento()) {
        /*
        Ya existe un fichero en el servidor del departamento.
         */
        int respuesta = JOptionPane.showConfirmDialog(
            ventanaPrincipal
            , new StringBuilder()
                .append("Ya existe un fichero publicado en GHC-Cloud para el departamento ")
                .append(estado.getDepartamentoSeleccionado().getNombre())
                .append(".\n¿Desea sobrescribir el fichero? Este paso no se podrá deshacer.").toString()
            , "¿Desea sobrescribir el fichero de GHC-Cloud?", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
        if (respuesta == JOptionPane.YES_OPTION) {
          System.out.println("Se ha indicado que se desea sobrescribir el archivo ya existente en el servidor de este departamento.");
          sobrescribirArchivo = true;
        } else if (respuesta == JOptionPane.NO_OPTION || respuesta == JOptionPane.CLOSED_OPTION) {
          // Answering no or closing the question publishes nothing.
          System.out.println("No se quiere sobrescribir el archivo de este departamento del servidor. No se publica nada.");
          //Se cancela todito
          return;
        }
      }//end existe fichero en el ghc-cloud.
      boolean archivoPublicado = intercambiador.publicar(sobrescribirArchivo);
      
      /*
      Obtención del nombre del departamento una sóla vez (para no repetirme más).
       */
      String nombreDepartamento = estado != null && estado.getDepartamentoSeleccionado() != null
          ? estado.getDepartamentoSeleccionado().getNombre()
          : null;
      if (archivoPublicado){
        //mostrar el mensaje como publicado
        JOptionPane.showMessageDialog(
            ventanaPrincipal
            , String.format("Se ha publicado el fichero del departamento %s", nombreDepartamento)
            , "Fichero publicado"
            , JOptionPane.INFORMATION_MESSAGE);
      }else {
        JOptionPane.showMessageDialog(
            ventanaPrincipal
            , String.format("No se ha podido publicar el fichero del departamento %s", nombreDepartamento)
            , "Error en la publicación"
            , JOptionPane.WARNING_MESSAGE);
      }
    }catch (CanceledUserException e) {
      JOptionPane.showMessageDialog(ventanaPrincipal, "Ha cancelado el proceso de autenticación, con lo que no se ha podido realizar la publicación del fichero.", "Autenticación cancelada", JOptionPane.INFORMATION_MESSAGE);
    }catch (MaxIntentosAuthException e) {
      JOptionPane.showMessageDialog(ventanaPrincipal, "Ha alcanzado el máximo de intentos de autenticación, con lo que no se ha podido realizar la publicación del fichero.", "Autenticación cancelada", JOptionPane.WARNING_MESSAGE);
    }catch (UnsupportedEncodingException e) {
      JOptionPane.showMessageDialog(ventanaPrincipal, "El nombre del departamento de este fichero no es codificable, con lo que no se puede publicar.", "Nombre de departamento no válido.", JOptionPane.WARNING_MESSAGE);
    }
    catch (UnauthorizedException e){
      //preguntar de nuevo las credenciales
      boolean reautenticado = intercambiador.pedirAutenticacion();
      // After a successful re-authentication the whole publish starts over, including the save and
      // overwrite questions.
      if (!reautenticado){
        JOptionPane.showMessageDialog(ventanaPrincipal, "Imposible de publicar.");
      }
      else{
        // publicar de nuevo los datos
        publicar();
      }
    }
  }// end publicar.
  /**
   * Método privado para generar el intercambiador con GHC-Cloud.
   * @param estado Estado actual de la aplicación.
   * @param ventanaPrincipal Para poder lanzar cuadro de diálogo en caso de que sea necesario.
   * @return el intercambiador ya autenticado (autenticado y validado) o null si no ha sido finalmente posible o el usuario no quieree realizar la autenticación.
   */
  private IntercambioGHCCloud dameIntercambiadorGHC(Estado estado, JFrame ventanaPrincipal) throws UnknownHostException {
    // The exchange is built once and reused until the next reset clears it.
    if (this.intercambiador == null){
      IntercambioGHCCloud intercambiador = new IntercambioGHCCloud(estado, ventanaPrincipal);
      /*
      Se hace la autenticación con las credenciales anteriores en caso de que los hubiera se intenta
      sino se pide autenticarse:
       */
      boolean autenticado = false;
      // Stored credentials are tried first. If there are none, or they are rejected, the user is
      // asked to log in.
      if (ConfiguradorWeb.esAutenticado()) {
        autenticado = intercambiador.autenticarCredenciales(ConfiguradorWeb.getUser(), ConfiguradorWeb.getPass());
      }
      if (autenticado){
        return intercambiador;
      }
      else{
        autenticado = intercambiador.pedirAutenticacion();
        return autenticado ? intercambiador : null;
      }
    }
    else{
      // A reused exchange is given the current state and frame before it is used.
      this.intercambiador.actualizar(estado, ventanaPrincipal);
      return this.intercambiador;
    }
  }
  
  /**
   * Muestra el cuadro de diálogo para elegir los campos a mostrar.
   */
  private void elegirCampo() {
    // Built once per reset, so it always uses the informacionElementos instance created by that
    // reset.
    if (dialogoElegirCampo == null) {
      dialogoElegirCampo = new DialogoElegirCampo(ventanaPrincipal, informacionElementos, controlVP);
    }
    dialogoElegirCampo.setLocationRelativeTo(ventanaPrincipal);
    dialogoElegirCampo.setVisible(true);
  }
  
  /**
   * Obtiene la información de los elementos a mostrar.
   */
  public static InformacionElementos getInformacionElementos() {
    return informacionElementos;
  }
  
  @Override
  public void departamentoEditado(DepartamentoType dep) {
    controlVP.departamentoEditado(dep);
  }
  
  @Override
  public void profesorEditado(ProfesorType prof) {
    controlVP.profesorEditado(prof);
  }
  
  /**
   * Muestra el cuadro de diálogo para elegir el orden de las sesiones.
   */
  private void elegirOrdenSesiones() {
    if (dialogoOrdenSesiones == null) {
      dialogoOrdenSesiones = new DialogoOrdenSesiones(ventanaPrincipal
          , ControlVentanaPrincipal.getComparadorSesiones(), controlVP);
    }
    dialogoOrdenSesiones.setLocationRelativeTo(ventanaPrincipal);
    dialogoOrdenSesiones.setVisible(true);
  }
}
